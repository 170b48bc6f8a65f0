/*
 * Holds one barcode scale's network, grouping and display settings as a mutable, serializable
 * record.
 */
package syleza.cloudpos.presenter.bean.entity

import syleza.cloudpos.presenter.utils.UuidGenerator

import java.io.Serializable

/**
 * Each construction without an explicit id takes a new value from UuidGenerator, while copy()
 * keeps the existing id; equals and hashCode cover every property, isChecked included.
 */
data class BarcodeScaleIPSettingsBean(var id: String = UuidGenerator.generateUuid(),
                                      var no: Int = 0, var groupNo: String = "0",
                                      var series: String = "",
                                      var scaleName: String? = "",
                                      var ip: String? = "",
                                      var port: String? = "",
                                      var uploadHotKey: Boolean = false,
                                      var remark: String = "",
                                      var priceType: String = "", var isChecked: Boolean = false) : Serializable {
}
