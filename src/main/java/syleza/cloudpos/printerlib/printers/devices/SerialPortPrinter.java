/*
 * Writes each job straight to a fixed serial device at a fixed baud rate. The port is opened at
 * the start of print() and closed in finally, so nothing stays open between calls. Text items go
 * out as GBK text lines, and QR items as an alignment command plus the EscPosCommands QR code.
 * Barcode and image items are skipped. Any failure reaches the caller as a RemoteException that
 * wraps the original cause.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.RemoteException;

import com.xfx.functiontest_xfx.SerialPort;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.printer.EscPosCommands;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintTask;

import java.io.IOException;
import java.util.List;

/**
 * Package-private, so code outside this package reaches it only through PrinterFactory.
 */
class SerialPortPrinter extends PrintTask {

    /**
     * Null between calls, because print() closes it and clears it in finally.
     */
    private SerialPort serialPort = null;
    private String portName = "/dev/ttyS0";
    private int baudRate = 115200;
    /**
     * Passed to SerialPort.open in the order flowControl, dataBits, stopBits, parity.
     */
    private final int dataBits = 8;
    private final int stopBits = 1;
    private final int parity = 0;
    private final int flowControl = 0;

    public SerialPortPrinter(Context context) {
        super(context);
    }

    /**
     * Writes data as a QR code: an alignment command, the QR command built from data, then a
     * newline.
     */
    private void writeLine(String data, boolean isCenter) throws IOException {
        // ESC a n, with 1 centring and 0 left-aligning whatever follows.
        byte[] printLocationLeft = {0x1B, 0x61, (byte) (isCenter ? 1 : 0)};
        byte[] qrCode = EscPosCommands.qrCode(data, 6, 0);
        serialPort.getOutputStream().write(printLocationLeft);
        serialPort.getOutputStream().write(qrCode);
        serialPort.getOutputStream().write("\n".getBytes("GBK"));
    }

    @Override
    public void execute() {
        try {
            if (serialPort != null) {
                serialPort.close();
                serialPort = null;
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public PrintTask print(List<PrintItem> list, PrintContext context) throws PrintException, RemoteException {
        if (serialPort == null) {
            try {
                // Port and baud are reset to the same fixed values before each open.
                portName = "/dev/ttyS0";
                baudRate = 115200;
                serialPort = SerialPort.open(portName, baudRate,
                        flowControl, dataBits, stopBits, parity);

                for (PrintItem print : list) {
                    if (print.isQrCode) {
                        writeLine(print.getText(), print.textCenter);
                    } else if (!print.isBarcode && !print.isImage) {
                        byte[] buffer = (print.getText() + "\n").getBytes("GBK");
                        serialPort.getOutputStream().write(buffer);
                    }
                }
                // Two trailing newlines end the job.
                String text = "\n\n";
                byte[] buffer = text.getBytes("GBK");
                serialPort.getOutputStream().write(buffer);

            } catch (Throwable x) {
                x.printStackTrace();
                RemoteException failure = new RemoteException();
                failure.initCause(x);
                throw failure;
            } finally {
                if (serialPort != null) {
                    serialPort.close();
                    serialPort = null;
                }
            }
        } else {
            // When a port is still open, this call only closes it and prints nothing.
            serialPort.close();
            serialPort = null;
        }
        return this;
    }
}
