/*
 * Concrete application that sets the server address before the shared setup runs and names its
 * flavor. While MainActivity is alive, it reports a payment in progress only when that activity's
 * fragment tagged ShoppingFragment is present and visible. Its nested delegate forwards each
 * face-pay call to the matching WxPayFace SDK method. It passes the SDK's response map unchanged
 * to the caller's callback.
 */
package com.syleza.selfservice

import android.app.Activity
import android.content.Context
import app.common.pay.wxface.delegate.WxFaceCallback
import app.common.pay.wxface.delegate.WxFaceDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.syleza.selfservice.activity.MainActivity
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace

class SelfApplication : SelfServiceApp() {

    override fun init() {
        // Assigned ahead of super.init() so the base setup already sees this value when it runs.
        serverAddress = "http://192.168.1.200:8903"
        super.init()
    }

    override fun isPaying(): Boolean {
        // Searches the current activity list; if no MainActivity is found, the base class decides.
        val activity = ActivityUtils.getActivityList().find { it is MainActivity } as Activity?
        if (activity != null) {
            // A missing fragment or a hidden one both count as not paying.
            return (activity as MainActivity).supportFragmentManager.findFragmentByTag("ShoppingFragment").let { it != null && !it.isHidden }
        }
        return super.isPaying()
    }

    override fun getWxFaceDelegate(): WxFaceDelegate {
        // A new instance is returned on each call; the delegate holds no state of its own.
        return WxFaceDelegateImpl()
    }

    override fun getFlavor(): String {
        return "selfService"
    }

    /**
     * Mapping: query goes to updateWxpayfacePayResult, payWithContext to initWxpayface, init to
     * getWxpayfaceRawdata and pay to getWxpayfaceCode; each SDK response map is forwarded as is.
     */
    class WxFaceDelegateImpl : WxFaceDelegate {
        override fun query(params: MutableMap<Any, Any>?, wxpayfaceCallBack: WxFaceCallback) {
            WxPayFace.getInstance().updateWxpayfacePayResult(params, object : IWxPayfaceCallback() {
                override fun response(map: MutableMap<Any, Any>?) {
                    wxpayfaceCallBack.onResult(map)
                }
            })
        }

        override fun payWithContext(context: Context, params: MutableMap<Any, Any>?, wxpayfaceCallBack: WxFaceCallback) {
            WxPayFace.getInstance().initWxpayface(context, params, object : IWxPayfaceCallback() {
                override fun response(map: MutableMap<Any, Any>?) {
                    wxpayfaceCallBack.onResult(map)
                }
            })
        }

        override fun init(wxpayfaceCallBack: WxFaceCallback) {
            WxPayFace.getInstance().getWxpayfaceRawdata(object : IWxPayfaceCallback() {
                override fun response(map: MutableMap<Any, Any>?) {
                    wxpayfaceCallBack.onResult(map)
                }
            })
        }

        override fun pay(params: MutableMap<Any, Any>?, wxpayfaceCallBack: WxFaceCallback) {
            WxPayFace.getInstance().getWxpayfaceCode(params, object : IWxPayfaceCallback() {
                override fun response(map: MutableMap<Any, Any>?) {
                    wxpayfaceCallBack.onResult(map)
                }
            })
        }
    }
}
