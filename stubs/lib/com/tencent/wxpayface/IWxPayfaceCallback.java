// Stand-in for the WeChat face-pay SDK callback (device service, not served): only what the app calls.
package com.tencent.wxpayface;

import java.util.Map;

public abstract class IWxPayfaceCallback {
    public abstract void response(Map<Object, Object> info);
}
