// Stand-in for the serial port library's data listener (android-serialport-api, not on Maven Central).
package android.serialport.api;

public interface SerialPortDataReceived {
    void onDataReceived(byte[] buffer, int size);
}
