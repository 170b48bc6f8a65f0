/*
 * Public-field holder of thirteen String fields with no methods; every value, expires_in included,
 * stays as text and is null until set, so any parsing is left to callers.
 */
package syleza.cloudpos.presenter.bean.entity.wxfacepay;

public class WxFacePayUnifiedPayBean {
    public String code;
    public String msg;
    public String appid;
    public String mch_id;
    public String wx_mch_id;
    public String wx_sub_mch_id;
    public String channel_mch_id;
    public String nonce_str;
    public String state;
    public String authinfo;
    public String expires_in;
    public String sign;
    public String trade_state;
}
