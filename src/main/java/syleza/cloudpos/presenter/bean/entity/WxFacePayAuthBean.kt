/*
 * Holds startTime, authinfo, expires_in, appid and mch_id as read-only values.
 */
package syleza.cloudpos.presenter.bean.entity

data class WxFacePayAuthBean(
    val startTime: Long,
    val authinfo: String,
    val expires_in: Int,
    val appid: String,
    val mch_id: String
)
