/*
 * Prints receipts over a Bluetooth RFCOMM socket to one device address. connect() opens the
 * instance's socket and records it in a static slot that release() closes. isConnected() connects
 * on demand when no socket is held. printText and printItems then send ESC/POS bytes through
 * write(). write() does nothing without a socket and logs I/O errors instead of throwing them.
 */
package syleza.cloudpos.printerlib.printers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.printer.EscPosCommands;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth (SPP) receipt printer at a stored address. One connection is open at a time;
 * release() closes it.
 */
public class ConnectedPrinter {

    /**
     * The well-known Serial Port Profile service UUID that the socket is created for.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Static, so it is shared by all instances. It holds the socket of the latest successful
     * connect, and release() closes only this one.
     */
    private static BluetoothSocket current;

    private final String address;
    private BluetoothSocket socket;

    public ConnectedPrinter(Context context, String address) {
        this.address = address;
    }

    /**
     * @param firstConnect true on the first copy of a job: discovery is stopped before connecting
     */
    public boolean connect(boolean firstConnect) {
        // getDefaultAdapter() returns null on a device without Bluetooth.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return false;
        try {
            if (firstConnect) adapter.cancelDiscovery();
            socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            // Blocks until the link is up or throws. Any failure lands in the catch and returns
            // false.
            socket.connect();
            current = socket;
            return true;
        } catch (Exception e) {
            AppLogger.logError("ConnectedPrinter connect " + address + " : " + e.getMessage());
            // A null socket makes the next isConnected() try again and makes write() skip.
            socket = null;
            return false;
        }
    }

    /**
     * A printer not yet connected is connected here: ConfigPrinter only asks isConnected().
     */
    public boolean isConnected() {
        // Each call made while unconnected tries a full connect, stopping discovery first.
        if (socket == null) connect(true);
        return socket != null && socket.isConnected();
    }

    public void printText(String text) {
        write(new byte[]{27, 64});
        writeText(text + "\n", false);
        write(new byte[]{10, 10, 10});
    }

    public void printItems(List<PrintItem> items) {
        write(new byte[]{27, 64});
        for (PrintItem item : items) {
            // Null entries are skipped. Barcode and image items print nothing here.
            if (item == null) continue;
            if (item.isQrCode) {
                // Alignment byte: 1 when centred, otherwise 0. The same rule is used in writeText.
                write(new byte[]{27, 97, (byte) (item.textCenter ? 1 : 0)});
                write(EscPosCommands.qrCode(item.getText(), 6, 0));
                write(new byte[]{10});
            } else if (!item.isBarcode && !item.isImage) {
                // Sizes of 19 and more print double width and height, as on the serial printer.
                write(new byte[]{29, 33, (byte) (item.textSize / 19 >= 1 ? 17 : 0)});
                writeText(item.getText() + "\n", item.textCenter);
            }
        }
        // The cut is sent once, after all the items.
        write(EscPosCommands.cutPaper());
    }

    public void send(List<PrintItem> items) {
        printItems(items);
    }

    private void writeText(String text, boolean center) {
        write(new byte[]{27, 97, (byte) (center ? 1 : 0)});
        try {
            // Text is encoded as GBK for the printer. An unknown charset raises
            // UnsupportedEncodingException, an IOException, which is logged here.
            write(text.getBytes("GBK"));
        } catch (IOException e) {
            AppLogger.logError("ConnectedPrinter encode : " + e.getMessage());
        }
    }

    private void write(byte[] data) {
        if (socket == null) return;
        try {
            OutputStream out = socket.getOutputStream();
            out.write(data);
            // Flushed after every chunk, so each command leaves at once.
            out.flush();
        } catch (IOException e) {
            AppLogger.logError("ConnectedPrinter write : " + e.getMessage());
        }
    }

    /**
     * Closing errors are ignored. The static slot is cleared either way, so a second call returns
     * early.
     */
    public static void release() {
        if (current == null) return;
        try {
            current.close();
        } catch (IOException ignored) {
        }
        current = null;
    }
}
