// Stand-in for the WeChat face-pay SDK (a device service, not served): answers as the device does once it is
// initialised and a face is shown: raw data for the authorisation, a face code and openid for the auth info given.
package com.tencent.wxpayface;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WxPayFace {
    private static final WxPayFace INSTANCE = new WxPayFace();
    private String performMode; // set by initWxpayface

    public static WxPayFace getInstance() {
        return INSTANCE;
    }

    public void initWxpayface(Context context, Map<Object, Object> params, IWxPayfaceCallback callback) {
        if (context != null && params != null) performMode = String.valueOf(params.get("perform_mode"));
        callback.response(result(performMode != null, "face service not initialised"));
    }

    /** The device's sealed data for an authorisation: new on every call. */
    public void getWxpayfaceRawdata(IWxPayfaceCallback callback) {
        Map<Object, Object> result = result(performMode != null, "face service not initialised");
        if (performMode != null) result.put("rawdata", performMode + "_" + UUID.randomUUID().toString().replace("-", ""));
        callback.response(result);
    }

    /** The face shown pays this order: its code is bound to the auth info, order and amount; its openid to the appid. */
    public void getWxpayfaceCode(Map<Object, Object> params, IWxPayfaceCallback callback) {
        // No camera or face capture happens here, unlike the SDK. face_code is derived from the
        // request alone, so the same auth info, order and amount always give the same code.
        boolean ok = performMode != null && "FACEPAY".equals(params.get("face_authtype")) && params.get("authinfo") != null
                && params.get("appid") != null && params.get("out_trade_no") != null && params.get("total_fee") != null;
        Map<Object, Object> result = result(ok, "invalid face pay request");
        if (ok) {
            result.put("face_code", digest(params.get("authinfo") + "|" + params.get("out_trade_no") + "|" + params.get("total_fee")));
            result.put("openid", "o" + digest(String.valueOf(params.get("appid"))));
        }
        callback.response(result);
    }

    public void updateWxpayfacePayResult(Map<Object, Object> params, IWxPayfaceCallback callback) {
        callback.response(result(params.get("authinfo") != null && params.get("payresult") != null, "invalid pay result"));
    }

    private static String digest(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private static Map<Object, Object> result(boolean ok, String error) {
        Map<Object, Object> result = new HashMap<>();
        result.put("return_code", ok ? "SUCCESS" : "ERROR");
        result.put("return_msg", ok ? "" : error);
        return result;
    }
}
