/*
 * Prints through a ConnectedPrinter whose address comes from the Bluetooth address setting. When
 * no address is set or the printer is not connected, the items are posted as a PrintDataEvent
 * instead of being printed. Otherwise the whole list is printed and a successful PrintStatusEvent
 * is posted.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.RemoteException;

import app.resources.print.event.PrintDataEvent;
import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.ConnectedPrinter;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintStatusEvent;
import syleza.cloudpos.printerlib.printers.PrintTask;

import java.util.List;

public class ConfigPrinter extends PrintTask {

    /**
     * Stays null when the Bluetooth address setting is empty, and print() checks for that first.
     */
    private ConnectedPrinter printer;

    public ConfigPrinter(Context context) {
        super(context);
        String pt = AppSettings.getAddressBluetooth();
        if (!pt.isEmpty()) {
            printer = new ConnectedPrinter(this.context, pt);
        }
    }

    @Override
    public PrintTask print(List<PrintItem> list, PrintContext context) throws PrintException, RemoteException {

        if (printer == null) {
            EventBusUtils.post(new PrintDataEvent(list));
            return this;
        }

        if (!printer.isConnected()) {
            EventBusUtils.post(new PrintDataEvent(list));
            return this;
        }

        // The text is built only to test whether the list has any non-null, non-QR item; it is
        // never printed. A list of only QR items gives "", so the fixed message is printed in
        // place of the list.
        StringBuilder result = new StringBuilder();
        for (PrintItem item : list) {
            if (item != null && !item.isQrCode) {
                result.append(item.getText()).append("\n");
            }
        }
        if (result.toString().equals("")) {
            printer.printText("打印数据异常");
            return this;
        }
        // The full list goes to the printer here, QR and null items included, not the filtered
        // text.
        printer.printItems(list);
        EventBusUtils.post(new PrintStatusEvent(true));
        return this;
    }

    /**
     * Does nothing, so the ConnectedPrinter is not released here.
     */
    @Override
    public void execute() {
    }
}
