/*
 * Holds three strings that describe a Bluetooth label printer: its address, machine type and name.
 * Each is private, has a plain getter and setter, and stays null until set.
 */
package syleza.cloudpos.presenter.bean.entity;

/**
 * 设备支持的内容
 */
public class SupportLabelBean {
    /**
     * bluetoothName   蓝牙标签名称
     * bluetoothAddress BT地址  标签打印机指定的
     * bluetoothMachine  "S5011009"; // 蓝牙打印机类型
     */

    private String bluetoothAddress;

    private String bluetoothMachine;

    private String bluetoothName;

    /**
     * No format check is made, so a malformed address is stored and returned exactly as given.
     */
    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getBluetoothMachine() {
        return bluetoothMachine;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setBluetoothMachine(String bluetoothMachine) {
        this.bluetoothMachine = bluetoothMachine;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }
}
