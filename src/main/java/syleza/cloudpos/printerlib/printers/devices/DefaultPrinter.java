/*
 * Sends each job to a UsbPrinter and then echoes every item's text to the debug log and the
 * warning queue, whether or not the USB print worked. A USB print failure is turned into a posted
 * failed PrintResult instead of an exception. execute() hands cleanup to the UsbPrinter's own
 * execute().
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintResult;
import syleza.cloudpos.printerlib.printers.PrintTask;

import java.util.List;

public class DefaultPrinter extends PrintTask {

    private final UsbPrinter printer;

    public DefaultPrinter(Context context) {
        super(context);
        printer = new UsbPrinter(context);
    }

    @Override
    public void execute() {
        AppLogger.logDebug("DefaultPrinter onDestroy : ");
        printer.execute();
    }

    @Override
    public PrintTask print(List<PrintItem> list, PrintContext context) throws PrintException, RemoteException {

        // Any Throwable from the USB print is logged and reported as a failed PrintResult, as
        // UsbPrinter reports one, so the echo of the items below always runs.
        try {
            printer.print(list, context);
        } catch (Throwable e) {
            // The queued message depends on whether the exception has a non-empty message.
            if (!TextUtils.isEmpty(e.getMessage())) {
                AppLogger.queueError("USB打印异常：" + e.getMessage());
            } else {
                AppLogger.queueError("USB打印未知异常");
            }
            AppLogger.logError("" + e.getMessage());
            e.printStackTrace();
            // On failure, the caller's PrintContext is carried in the posted result.
            EventBusUtils.post(new PrintResult(false, context));
        }

        AppLogger.logDebug("-------------------------------------------------------------");
        // Concatenating with "" turns a null text into the string "null" instead of failing the
        // log call.
        for (PrintItem item : list) {
            AppLogger.logDebug("" + item.getText());
            AppLogger.queueWarn("" + item.getText());
        }
        AppLogger.logDebug("-------------------------------------------------------------");
        return this;
    }
}
