/*
 * Holds payment channel credentials as strings: merchant and sub-merchant ids, a key, an app id
 * and several per-channel ids. Five of the eight fields have getters and setters. aliPayPartner,
 * unionMchId and wxFaceMchId have neither, so they are read and written directly as public fields.
 */
package syleza.cloudpos.presenter.bean.entity;

public class ChannelPayConfig {
    public String mchID;
    public String childMchID;
    public String key;
    public String appID;

    public String aliPayPartner;
    public String unionMchId;
    public String wxFaceMchId;

    /**
     * Has accessors, unlike the three channel ids declared above it.
     */
    public String ecnyMchId;

    /**
     * Constant key strings; this class never reads them itself, so changing a value has no effect
     * on any field here.
     */
    public static final String FLAG_PAY_WX_MCH_ID = "pay_wx_mch_id";
    public static final String FLAG_PAY_WX_MCH_ID_CHILD = "pay_wx_mch_id_child";
    public static final String FLAG_PAY_WX_KEY = "pay_wx_key";
    public static final String FLAG_PAY_WX_APPID = "pay_wx_appid";
    public static final String FLAG_PAY_ALIPAY_PARTNER = "pay_alipay_partner";
    public static final String FLAG_PAY_UNION_MCH_ID= "pay_union_mch_id";
    public static final String FLAG_PAY_WX_FACE_MCH_ID = "pay_wx_mch_id_face";

    public static final String FLAG_PAY_ECNY_MCH_ID = "pay_ecny_mch_id";

    public String getChildMchID() {
        return childMchID;
    }

    public void setChildMchID(String childMchID) {
        this.childMchID = childMchID;
    }

    public String getMchID() {
        return mchID;
    }

    public void setMchID(String mchID) {
        this.mchID = mchID;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getEcnyMchId() {
        return ecnyMchId;
    }

    public void setEcnyMchId(String ecnyMchId) {
        this.ecnyMchId = ecnyMchId;
    }

    @Override
    public String toString() {
        // Prints all eight fields, key included, with unset ones shown as 'null'.
        return "ChannelPayConfig{" +
                "mchID='" + mchID + '\'' +
                ", childMchID='" + childMchID + '\'' +
                ", key='" + key + '\'' +
                ", appID='" + appID + '\'' +
                ", aliPayPartner='" + aliPayPartner + '\'' +
                ", unionMchId='" + unionMchId + '\'' +
                ", wxFaceMchId='" + wxFaceMchId + '\'' +
                ", ecnyMchId='" + ecnyMchId + '\'' +
                '}';
    }
}
