/*
 * Holds the name and address of one printer device found over Bluetooth.
 */
package syleza.cloudpos.printerlib.entity

data class BluetoothBean(
    val deviceName: String, //机器的名字
    val deviceAddress: String //机器的地址
)
