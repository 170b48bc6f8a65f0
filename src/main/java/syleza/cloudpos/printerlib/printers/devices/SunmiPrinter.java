/*
 * Each print() first makes sure the PrinterService singleton is connected. It sends the list to a
 * UsbPrinter, where errors are only logged, and then prints every non-null item through the
 * service as a QR code or as fixed-size text, followed by a paper-cut command. The finally block
 * always opens the drawer, feeds paper and posts a PrintStatusEvent. execute() disconnects and
 * drops the service, and the next print() fetches and connects it again.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.RemoteException;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.printer.EscPosCommands;
import syleza.cloudpos.presenter.utils.printer.PrinterService;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintStatusEvent;
import syleza.cloudpos.printerlib.printers.PrintTask;

import java.util.List;

public class SunmiPrinter extends PrintTask {

    /**
     * Taken from PrinterService.getInstance(); set to null by disconnect(), and connect() fetches
     * it again.
     */
    private PrinterService sunmiUtil;
    /**
     * Every list goes to this USB printer before the service prints it.
     */
    private UsbPrinter usbPrinter = null;

    public SunmiPrinter(Context context) {
        super(context);
        connect();
        usbPrinter = new UsbPrinter(context);
    }

    /**
     * initPrinter runs only when the service was not already connected.
     */
    private void connect() {
        if (sunmiUtil == null) {
            sunmiUtil = PrinterService.getInstance();
        }
        if (!sunmiUtil.isConnected()) {
            AppLogger.logDebug("miT1Util.isConnect() false");
            sunmiUtil.connect();
            AppLogger.logDebug("miT1Util.isConnect() " + sunmiUtil.isConnected());
            sunmiUtil.initPrinter();
        }
    }

    private void disconnect() {
        // The reference is dropped only when the service was connected; otherwise it is kept.
        if (sunmiUtil != null && sunmiUtil.isConnected()) {
            sunmiUtil.disconnect(context);
            sunmiUtil = null;
        }
    }

    @Override
    public void execute() {
        disconnect();
    }

    @Override
    public PrintTask print(List<PrintItem> list, PrintContext context) throws PrintException, RemoteException {
        connect();
        try {
            usbPrinter.print(list, context);
        } catch (Throwable e) {
            AppLogger.logError("" + e.getMessage());
            AppLogger.logError("mUsbPrinter print error !");
            e.printStackTrace();
        }

        AppLogger.logDebug("-------------------------------------------------------------");
        // True only when every item and the cut bytes went through without an exception.
        boolean success = false;
        try {
            for (PrintItem item : list) {
                if (item == null)
                    continue;
                String text = item.getText();
                if (item.isQrCode) {
                    sunmiUtil.printQrCode(text, 6, 0);
                } else {
                    // Every text item uses the fixed 24.0F size, not the item's own text size.
                    sunmiUtil.printText(text, 24.0F, false, false, item.textCenter);
                }
                AppLogger.logDebug("sun mi printer : " + text);
            }
            byte[] bytes = EscPosCommands.cutPaper();
            sunmiUtil.sendRaw(bytes);
            success = true;
        } catch (Exception e) {
            AppLogger.logError("print---e:" + e);
            e.printStackTrace();
        } finally {
            // Drawer, feed and status run even after a failure in the item loop.
            sunmiUtil.openDrawer();
            sunmiUtil.feedPaper();

            AppLogger.logDebug("-------------------------------------------------------------");
            EventBusUtils.post(new PrintStatusEvent(success));
        }
        return this;
    }
}
