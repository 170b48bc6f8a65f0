package app.common.pay.wxface.delegate

import android.content.Context

/**
 * The WeChat face-pay SDK calls the app makes, so each flavour can supply its own SDK binding.
 */
interface WxFaceDelegate {
    /** Initialises the face service. */
    fun payWithContext(context: Context, params: MutableMap<Any, Any>?, wxpayfaceCallBack: WxFaceCallback)

    /** Fetches the raw data needed to request a face-pay authorisation. */
    fun init(wxpayfaceCallBack: WxFaceCallback)

    /** Starts face recognition and returns the face code. */
    fun pay(params: MutableMap<Any, Any>?, wxpayfaceCallBack: WxFaceCallback)

    /** Reports the payment result back to the face service. */
    fun query(params: MutableMap<Any, Any>?, wxpayfaceCallBack: WxFaceCallback)
}
