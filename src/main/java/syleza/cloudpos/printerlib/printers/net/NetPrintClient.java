/*
 * Sends ESC/POS commands to a printer over a plain TCP socket. A caller connects, writes
 * initPrinter, text, QR and feed commands, then calls close(). write() skips when no stream is
 * held and logs I/O errors. getLocalIpAddress reads the device's Wi-Fi IPv4 address.
 */
package syleza.cloudpos.printerlib.printers.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.printer.EscPosCommands;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * ESC/POS client for a printer listening on a TCP port. Write failures are logged, not thrown.
 */
public class NetPrintClient {

    private Socket socket;
    private OutputStream out;

    public boolean connect(String ip, int port) {
        try {
            socket = new Socket();
            // Gives up after 3000 ms. The catch below resets both fields through close(), so later
            // writes are skipped.
            socket.connect(new InetSocketAddress(ip, port), 3000);
            out = socket.getOutputStream();
            return true;
        } catch (Exception e) {
            AppLogger.logError("NetPrintClient connect " + ip + ":" + port + " : " + e.getMessage());
            close();
            return false;
        }
    }

    public void initPrinter() {
        write(new byte[]{27, 64});
    }

    /**
     * @param fontSize 0 normal, 1 double height and width, 2 triple
     */
    public void printText(String text, int fontSize, boolean center) {
        write(new byte[]{27, 97, (byte) (center ? 1 : 0)});
        // The size byte is fontSize times 17: 0 gives 0, 1 gives 17 and 2 gives 34.
        write(new byte[]{29, 33, (byte) (fontSize * 17)});
        try {
            write(text.getBytes("GBK"));
        } catch (IOException e) {
            AppLogger.logError("NetPrintClient encode : " + e.getMessage());
        }
    }

    public void printQrCode(String text, int align) {
        // align is sent as given, cast to a byte.
        write(new byte[]{27, 97, (byte) align});
        write(EscPosCommands.qrCode(text, 6, 0));
    }

    public void newLine() {
        write(new byte[]{10});
    }

    public void feedLines(int lines) {
        // lines is cast to a byte, so values above 127 wrap negative.
        write(new byte[]{27, 100, (byte) lines});
    }

    private void write(byte[] data) {
        if (out == null) return;
        try {
            out.write(data);
        } catch (IOException e) {
            AppLogger.logError("NetPrintClient write : " + e.getMessage());
        }
    }

    /**
     * Safe to repeat: the fields are nulled even when close throws, and write() then no-ops.
     */
    public void close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
    }

    /**
     * The device's Wi-Fi IPv4 address, e.g. "192.168.1.20"; null when Wi-Fi has no address.
     */
    public static String getLocalIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiManager returns 0 when there is no address, which maps to null below.
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) return null;
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }
}
