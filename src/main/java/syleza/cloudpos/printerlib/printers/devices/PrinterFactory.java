/*
 * Picks the PrintTask for this device. A bill-print connect type of 1 always gives a
 * SerialPrinter. Otherwise the choice goes by an exact match on Build.MODEL, and any model not
 * listed gets a DefaultPrinter. Each constructor runs at once, so binding, connecting or opening a
 * port happens when the printer is created.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.Build;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.printerlib.printers.PrintTask;

public class PrinterFactory {

    /**
     * Create printer
     * @return the printer
     */
    public static PrintTask create() throws PrintException {
        // Uses the application context from AppContextHolder, not a caller's context.
        return createPrinter(AppContextHolder.getAppContext());
    }

    @Deprecated
    public static PrintTask createPrinter(Context context) {
        PrintTask printer;

        AppLogger.logDebug("THE BRAND : " + Build.BRAND);
        String model = Build.MODEL;
        AppLogger.logDebug("THE MODEL : " + model);
        AppLogger.logDebug("THE MANUFACTURER : " + Build.MANUFACTURER);
        // The connect type wins over the model: type 1 gives a SerialPrinter even on a listed
        // model.
        int type = AppSettings.getBillPrintConnectType();
        if (type == 1) {
            printer = new SerialPrinter(context);
        } else {
            // String switch cases match exactly and are case-sensitive, so a model reported as
            // "t1mini" falls to the default DefaultPrinter.
            switch (model) {
                case "t1host":
                case "T1mini":
                case "V1":
                case "i9100":
                case "V2":
                case "V2_PRO":
                    printer = new SunmiPrinter(context);
                    break;
                case "A1":
                    printer = new ConfigPrinter(context);
                    break;
                case "JICAI Q2":
                    printer = new IPosServicePrinter(context);
                    break;

                case "XP1":
                    // This model always uses the serial port fixed inside SerialPortPrinter, not
                    // the serial settings.
                    printer = new SerialPortPrinter(context);
                    break;
                default:
                    printer = new DefaultPrinter(context);
                    break;
            }
        }
        return printer;
    }
}
