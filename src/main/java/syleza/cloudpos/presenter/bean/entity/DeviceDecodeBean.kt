/*
 * Immutable value pairing a device MAC address with its manufacturer and model.
 */
package syleza.cloudpos.presenter.bean.entity

data class DeviceDecodeBean(val mac: String, val manufacturer: String, val model: String) {
}
