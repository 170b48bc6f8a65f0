package app.common.pay.wxface.delegate

/**
 * Receives the result map of a face-pay SDK call (return_code, return_msg, ...).
 */
fun interface WxFaceCallback {
    /**
     * The map may be null, so check it before reading return_code or return_msg.
     */
    fun onResult(data: MutableMap<Any, Any>?)
}
