// Stand-in for the XP1 device's serial port library: opens the device file itself (settings are the device's).
package com.xfx.functiontest_xfx;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPort {

    private final FileOutputStream out;

    private SerialPort(FileOutputStream out) {
        this.out = out;
    }

    public static SerialPort open(String portName, int baudRate, int flowControl, int dataBits, int stopBits, int parity)
            throws IOException {
        return new SerialPort(new FileOutputStream(portName));
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }
}
