/*
 * Drives a USB receipt printer as a PrintTask by turning each PrintItem into byte writes on a
 * UsbPrinterConnector. The constructor creates the connector and starts device discovery. print
 * walks the items in order, sending alignment, size and text bytes or a QR command for each, then
 * flushes and posts a status event and a PrintResult saying whether any item printed. execute
 * closes the connector's connections, so later writes fail until devices are claimed again. Every
 * write goes through sendBytes, which returns the connector's success flag.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.printer.EscPosCommands;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintResult;
import syleza.cloudpos.printerlib.printers.PrintStatusEvent;
import syleza.cloudpos.printerlib.printers.PrintTask;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * USB
 */

public class UsbPrinter extends PrintTask {
    private UsbPrinterConnector connector;
    private final boolean enabled;
    /**
     * Reset at the start of each print call and set once any item's final write succeeds; its
     * value is what the posted PrintResult reports.
     */
    private boolean printed;

    /**
     * Permission requests made by refreshDevices complete asynchronously, so the connector may
     * have no connection yet when the constructor returns and may gain one later through its
     * broadcast receiver.
     */
    public UsbPrinter(Context context) {
        super(context);
        this.connector = null;
        enabled = true;
        printed = false;
        AppLogger.queueError("");
        connector = new UsbPrinterConnector(context);
        connector.refreshDevices();
    }

    /**
     * True when the connector holds at least one claimed connection; a failure is also queued to
     * the error log.
     */
    private boolean isConnected() {
        if (connector.isConnected()) {
            AppLogger.logInfo(" connect success ! ");
            return true;
        } else {
            AppLogger.logInfo(" connect failure ! ");
            AppLogger.queueError("");
            return false;
        }
    }

    /**
     * Chooses between two command sequences from the item's centre flag; the chosen bytes are sent
     * just before the content.
     */
    private byte[] alignmentBytes(boolean pos) {
        if (pos) {
            return new byte[]{};
        } else {
            return new byte[]{};
        }
    }

    private boolean printText(String text) throws UnsupportedEncodingException {
        return sendBytes(text.getBytes(""));
    }

    /**
     * The size step is textSize / 19 in integer division: 24 gives 1 and selects 17 for index 2,
     * 40 gives 2 and selects 34, and anything under 19 gives 0 and leaves the command unchanged.
     * The result of the size write is ignored; only the text write decides the return value.
     */
    private boolean printTextLine(String text, int textSize) throws UnsupportedEncodingException {
        byte[] bytes = new byte[]{};
        int w = textSize / 19;
        if (w == 1) {
            bytes[2] = 17;
        } else if (w >= 2) {
            bytes[2] = 34;
        }
        sendBytes(bytes);
        return sendBytes(text.getBytes(""));
    }

    /**
     * Order matters: alignment, then size, then text. Only the final text write's result is
     * returned.
     */
    private boolean printAligned(String text, int textSize, boolean pos) throws UnsupportedEncodingException {
        sendBytes(alignmentBytes(pos));
        return printTextLine(text, textSize);
    }

    /**
     * Returns false when the connector has no connections or its last bulk transfer failed.
     */
    private boolean sendBytes(byte[] buffer) {
        return connector.writeBytes(buffer);
    }

    @Override
    public void execute() {
        AppLogger.queueError("");
        connector.closeConnections();
    }

    @Override
    public PrintTask print(List<PrintItem> printItems, PrintContext printContext) throws PrintException, RemoteException {
        // Cleared first so a result from an earlier call is never reported for this one.
        printed = false;
        // These two writes come before the connection check, so when nothing is connected they
        // just return false and are ignored.
        sendBytes(new byte[]{});
        sendBytes(new byte[]{});
        // With no connection, the loop is skipped, but flush and both events still run, and the
        // result carries printed = false.
        if (isConnected()) {
            for (PrintItem printItem : printItems)
                try {
                    if (printItem.isQrCode) {
                        if (printQrCode(printItem.getText(), printItem.getTextCenter())) {
                            printed = true;
                        } else {
                            AppLogger.logDebug("");
                        }
                    } else if (printAligned(printItem.getText() + "\n", printItem.getTextSize(), printItem.getTextCenter())) {
                        printed = true;
                    } else {
                        AppLogger.logDebug("");
                    }
                } catch (UnsupportedEncodingException e) {
                    if (!TextUtils.isEmpty(e.getMessage()))
                        AppLogger.queueError("USB打印UnsupportedEncodingException异常:" + e.getMessage() + " text:" + printItem.getText());
                    else
                        AppLogger.queueError("USB打印UnsupportedEncodingException异常, text:" + printItem.getText());
                    e.printStackTrace();
                    try {
                        printText("");
                        AppLogger.logDebug("");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                        throw new PrintException(ErrorMessages.printer_exception_unsupported_encoding);
                    }
                } catch (Exception e) {
                    if (!TextUtils.isEmpty(e.getMessage()))
                        AppLogger.queueError("" + e.getMessage() + " text:" + printItem.getText());
                    else
                        AppLogger.queueError("" + printItem.getText());
                    e.printStackTrace();
                }
        }
        flush();
        // Both events are posted on every call that does not throw, whether or not anything
        // printed.
        EventBusUtils.post(new PrintStatusEvent(true));
        EventBusUtils.post(new PrintResult(printed, printContext));
        return this;
    }

    /**
     * Its write result is ignored, so a failed flush does not change the reported outcome.
     */
    public void flush() {
        connector.writeBytes(new byte[]{});
    }

    /**
     * Builds the QR command with EscPosCommands.qrCode, then sends alignment, the QR bytes and a
     * newline; only the newline write decides the return value.
     */
    public boolean printQrCode(String QrContent, boolean pos) throws UnsupportedEncodingException {
        byte[] buf = EscPosCommands.qrCode(QrContent, 6, 0);
        sendBytes(alignmentBytes(pos));
        sendBytes(buf);
        return sendBytes("\n".getBytes(""));
    }

}
