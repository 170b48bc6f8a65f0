// Stand-in for the WeChat face-pay SDK (a device service, not served): every call answers that face pay is unavailable.
package com.tencent.wxpayface;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class WxPayFace {
    private static final WxPayFace INSTANCE = new WxPayFace();

    public static WxPayFace getInstance() {
        return INSTANCE;
    }

    public void initWxpayface(Context context, Map<Object, Object> params, IWxPayfaceCallback callback) {
        unavailable(callback);
    }

    public void getWxpayfaceRawdata(IWxPayfaceCallback callback) {
        unavailable(callback);
    }

    public void getWxpayfaceCode(Map<Object, Object> params, IWxPayfaceCallback callback) {
        unavailable(callback);
    }

    public void updateWxpayfacePayResult(Map<Object, Object> params, IWxPayfaceCallback callback) {
        unavailable(callback);
    }

    private void unavailable(IWxPayfaceCallback callback) {
        Map<Object, Object> result = new HashMap<>();
        result.put("return_code", "ERROR");
        result.put("return_msg", "face pay service not available on this device");
        if (callback != null) {
            callback.response(result);
        }
    }
}
