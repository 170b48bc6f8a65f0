/*
 * Opens the serial port named in the settings, at the configured baud rate, once in the
 * constructor, and keeps it open until execute() closes it. Each print() sends, for every item,
 * either alignment, a character-size command and GBK text, or alignment and a QR code, and then a
 * paper-cut command. It then echoes every item to the logs and posts a PrintStatusEvent.
 * writeBytes catches every write error, and a failing item is logged and skipped, so one bad item
 * does not stop the rest of the job.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.melleZo.sesrialPort.SerialPort;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.printer.EscPosCommands;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintStatusEvent;
import syleza.cloudpos.printerlib.printers.PrintTask;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class SerialPrinter extends PrintTask {

    /**
     * Null when the constructor failed to open it or after execute(); print() then sends nothing
     * and reports failure.
     */
    private SerialPort port = null;

    private InputStream inputStream = null;

    public SerialPrinter(Context context) {
        super(context);
        AppLogger.queueError("初始化串口打印");
        String serialPort = AppSettings.getBillPrintSerialPort();
        int serialBaud = AppSettings.getBillPrintSerialBaud();
        try {
            // If opening fails, port stays null and print() skips the hardware and reports
            // failure.
            port = new SerialPort(new File(serialPort), serialBaud, 0);
        } catch (Exception e) {
            AppLogger.queueError("连接失败，串口端口或者波特率未正确配置！（" + e.getMessage() + "）");
        }
    }

    /**
     * Sends the fixed cutter bytes through writeBytes, so a write failure is logged and not
     * thrown.
     */
    private void cutPaper(SerialPort port) {
        byte[] cutterBytes = new byte[]{29, 86, 49};
        writeBytes(port, cutterBytes);
    }

    /**
     * @param align true for center alignment, false for left alignment.
     * @return printer instruction for aligning text.
     */
    private byte[] alignBytes(boolean align) {
        if (align) {
            return new byte[]{27, 97, 1};
        } else
            return new byte[]{27, 97, 0};
    }

    /**
     * Writes the character-size command, then the text encoded as GBK.
     */
    private void printLine(SerialPort port, String text, int textSize) throws UnsupportedEncodingException {
        // GS ! n sets the character size; the 0 default gives normal-size text.
        byte[] pp = new byte[]{29, 33, 0};
        //按字号选择放大倍数
        if (textSize / 19 == 1) {
            pp[2] = 17;
        } else if (textSize / 19 >= 2) {
            pp[2] = 34;
        }

        // Every text line sends its own size first, so one item's size does not carry over to the
        // next text item.
        writeBytes(port, pp);
        writeBytes(port, text.getBytes("GBK"));
    }

    /**
     * Alignment is sent before the size and text, so it applies to this line.
     */
    private void printLineStyled(SerialPort port, String text, int textSize, boolean align) throws UnsupportedEncodingException {
        byte[] bytes = alignBytes(align);
        writeBytes(port, bytes);
        printLine(port, text, textSize);
    }

    /**
     * Logs and absorbs every exception, so callers never see a failed write. print()'s flag
     * therefore shows only that the port existed and the loop finished.
     */
    private void writeBytes(SerialPort port, byte[] data) {
        try {
            port.getOutputStream().write(data);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                AppLogger.queueError("串口发送命令异常：" + e.getMessage());
            } else {
                AppLogger.queueError("串口发送命令发生未知异常");
            }
            e.printStackTrace();
        }
    }

    /**
     * Closes the input stream and then the port if it is still open, and clears both. The port is
     * never reopened, so later print() calls report failure.
     */
    @Override
    public void execute() {
        AppLogger.queueError("关闭串口打印");
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        inputStream = null;

        if (port != null) {
            try {
                if (port.isOpen) {
                    port.closePort();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        port = null;
    }

    @Override
    public PrintTask print(List<PrintItem> list, PrintContext context) throws PrintException, RemoteException {
        boolean printed = false;
        try {
            if (port != null) {
                // Each item has its own try, so an encoding error on one item is logged and the
                // following items still print.
                for (PrintItem print : list) {
                    try {
                        if (print.isQrCode) {
                            printQrCode(this.port, print.getText(), print.getTextCenter());
                        } else {
                            // The appended newline ends each item's line; size and centring come
                            // from the item's getters.
                            printLineStyled(this.port, print.getText() + "\n", print.getTextSize(), print.getTextCenter());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            AppLogger.queueError("串口打印项异常：" + e.getMessage());
                        } else {
                            AppLogger.queueError("串口打印项未知异常");
                        }
                        e.printStackTrace();
                    }
                }
                //切纸
                cutPaper(this.port);
                printed = true;
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                AppLogger.queueError("串口打印异常：" + e.getMessage());
            } else {
                AppLogger.queueError("串口打印未知异常");
            }
            e.printStackTrace();
        }

        // The echo runs whether or not anything was printed.
        for (PrintItem item : list) {
            AppLogger.logDebug("" + item.getText());
            AppLogger.queueWarn("" + item.getText());
        }
        // Success is posted only when the port was present and printing completed.
        EventBusUtils.post(new PrintStatusEvent(printed));
        return this;
    }

    /**
     * Sends alignment, the QR command from EscPosCommands, then a newline, each through
     * writeBytes, so write errors are logged, not thrown.
     */
    public void printQrCode(SerialPort port, String qrCode, final boolean align) throws UnsupportedEncodingException {
        byte[] qrCodeFormat = EscPosCommands.qrCode(qrCode, 6, 0);
        byte[] alignBytes = alignBytes(align);
        writeBytes(port, alignBytes);
        writeBytes(port, qrCodeFormat);
        writeBytes(port, "\n".getBytes("GBK"));
    }
}
