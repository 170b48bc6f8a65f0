/*
 * Builds and signs request parameter maps for cloud API calls. The constructor takes the current
 * CloudStore from SessionStore and keeps its ticket, which sign and signWithAppKey use as the
 * signing key. Each add*Sign helper first puts shop, user or app identifiers into the caller's map
 * and then writes a digest of that map under "sign". The signed text is the non-empty key=value
 * pairs joined by "&" in the map's own iteration order, then "&key=" or "&APPKEY=" plus a key; the
 * callers shown pass TreeMaps, so the pairs come out sorted by key. The appKey field is shared
 * state: addAppInfo, addMemberSign and addCouponSign overwrite it, and signWithKeyAndAppKey falls
 * back to it when given null.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.content.Context;

import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.bean.server.cloud.CouponSysInfoBean;
import syleza.cloudpos.presenter.bean.server.cloud.MemberSysInfoBean;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.CryptoUtil;
import syleza.cloudpos.presenter.utils.SysInfoCache;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseCloudModel {

    protected Context context;

    /**
     * Last app key taken from the member or coupon system info. It stays empty until addAppInfo,
     * addMemberSign or addCouponSign runs, and signWithKeyAndAppKey uses it when its appKey2
     * argument is null.
     */
    private String appKey = "";

    protected CloudStore store;

    /**
     * Session ticket read at construction. It is null when no store is loaded, and then sign and
     * signWithAppKey log an error and return null. RegisterModel assigns it after a successful
     * store registration.
     */
    String ticket;

    public BaseCloudModel(Context context) {
        this.context = context;
        store = loadStore();
        if (store != null) {
            ticket = store.getTicket();
        }
    }

    /**
     * Trims in place through Map.Entry.setValue, so the caller's map itself ends up holding
     * trimmed values, not just the signed string. Null values are left as they are.
     */
    private void trimValues(Map<String, String> maps) {
        if (maps == null) {
            return;
        }
        if (maps.size() == 0) {
            return;
        }
        Set<Map.Entry<String, String>> set = maps.entrySet();
        for (Map.Entry<String, String> entry : set) {
            String value = entry.getValue();
            if (value != null) {
                value = value.trim();
                entry.setValue(value);
            }
        }
    }

    private CloudStore loadStore() {
        return SessionStore.getCloudStore();
    }

    /**
     * Returns null when there is no ticket, and addShopSign then stores that null under "sign".
     */
    public String sign(Map<String, String> maps) {
        if (ticket == null) {
            AppLogger.logError("非注册接口的签名必须要使用Ticket作为Key");
            return null;
        }
        return signWithKey(maps, ticket);
    }

    /**
     * Example: {a=1, b=2} with key K digests the string "a=1&b=2&key=K". The key appears only in
     * this appended suffix, because buildSignString does not read its key parameter.
     */
    public String signWithKey(Map<String, String> maps, String key) {
        StringBuilder sb = buildSignString(maps, key);
        sb.append("&key=").append(key);
        String sign = CryptoUtil.digest(sb.toString());
        AppLogger.logDebug(" after : " + sign);
        return sign;
    }

    /**
     * Builds the same pair string as signWithKey but ends it with "&APPKEY=" plus the app key, for
     * example "a=1&b=2&APPKEY=X". The key argument only reaches buildSignString, so the text that
     * is digested does not contain it.
     */
    public String signWithKeyAndAppKey(Map<String, String> maps, String key, String appKey2) {
        StringBuilder sb = buildSignString(maps, key);
        // A null app key falls back to the value last stored by addAppInfo, addMemberSign or
        // addCouponSign, or to "" if none of them has run.
        if (appKey2 == null) {
            appKey2 = appKey;
        }
        sb.append("&APPKEY=").append(appKey2);
        String sign = CryptoUtil.digest(sb.toString());
        AppLogger.logDebug(" after : " + sign);
        return sign;
    }

    public String signWithAppKey(Map<String, String> maps, String appKey2) {
        if (ticket == null) {
            AppLogger.logError("非注册接口的签名必须要使用Ticket作为Key");
            return null;
        }
        return signWithKeyAndAppKey(maps, ticket, appKey2);
    }

    /**
     * Skips entries whose key is null, whose value is null, or whose value is empty after
     * trimming, and puts "&" only between pairs. A value of "" or "   " therefore never reaches
     * the signature. With a TreeMap, {b=2, a=" 1 ", c=""} yields "a=1&b=2".
     */
    protected StringBuilder buildSignString(Map<String, String> maps, String key) {
        if (maps != null && maps.containsKey("timestamp")) {
            String timestamp = maps.get("timestamp");
            maps.remove(timestamp);
        }
        trimValues(maps);
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> set = maps.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String k = entry.getKey();
            String v = entry.getValue();
            if (k != null && v != null) {
                if (v.length() > 0) {
                    if (sb.length() != 0) {
                        sb.append("&");
                    }
                    sb.append(k).append("=").append(v);
                }
            }
        }
        return sb;
    }

    /**
     * Returns "" rather than null when no store is loaded.
     */
    public String getIdShop() {
        if (store != null) {
            return store.getId_shop();
        }
        return ("");
    }

    /**
     * Shop ids are put into the map before signing, so they are part of the signed text. Without a
     * store, only the caller's own entries are signed.
     */
    public Map<String, String> addShopSign(Map<String, String> maps) {
        if (store != null) {
            maps.put("id_masteruser", store.getId_masteruser());
            maps.put("id_shop", store.getId_shop());
        }
        maps.put("sign", sign(maps));
        return maps;
    }

    /**
     * Also adds id_shop_master. It signs through signWithAppKey, so the suffix is "&APPKEY=" and
     * the result is null when there is no ticket.
     */
    public Map<String, String> addShopSignAndAppKey(Map<String, String> maps, String memberAppKey) {
        if (store != null) {
            maps.put("id_masteruser", store.getId_masteruser());
            maps.put("id_shop", store.getId_shop());
            maps.put("id_shop_master", store.getId_shop_master());
        }
        maps.put("sign", this.signWithAppKey(maps, memberAppKey));
        return maps;
    }

    public Map<String, String> addShopSignWithKey(Map<String, String> maps, String name) {
        if (store != null) {
            maps.put("id_masteruser", store.getId_masteruser());
            maps.put("id_shop", store.getId_shop());
        }
        maps.put("sign", signWithKey(maps, name));
        return maps;
    }

    /**
     * Adds APPID and push_url but no sign. It also records the member APPKEY in appKey, so a later
     * signWithKeyAndAppKey call with a null key uses it. Without member system info, the map is
     * returned unchanged.
     */
    public Map<String, String> addAppInfo(Map<String, String> maps){
        MemberSysInfoBean info = SysInfoCache.instance.getMemberSysInfo();
        if (info != null) {
            appKey = info.getAPPKEY();
            maps.put("APPID", info.getAPPID());
            maps.put("push_url", NetworkConfig.appServiceAddress);
        }
        return maps;
    }

    /**
     * Signs with the appKey field, which is set here only when member info exists. With no member
     * info, the previous appKey (or "") is used and APPID is left out.
     */
    public Map<String, String> addMemberSign(Map<String, String> maps) {
        MemberSysInfoBean info = SysInfoCache.instance.getMemberSysInfo();
        String memberAppKey = null;
        if (info != null) {
            memberAppKey = info.getAPPKEY();
            appKey = memberAppKey;
            maps.put("APPID", info.getAPPID());
        }
        maps.put("sign", this.signWithAppKey(maps, appKey));
        return maps;
    }

    /**
     * Same flow as addMemberSign, but the APPID and APPKEY come from the coupon system info.
     */
    public Map<String, String> addCouponSign(Map<String, String> maps) {
        CouponSysInfoBean info = SysInfoCache.instance.getCouponSysInfo();
        String memberAppKey = null;
        if (info != null) {
            memberAppKey = info.APPKEY;
            appKey = memberAppKey;
            maps.put("APPID", info.APPID);
        }
        maps.put("sign", this.signWithAppKey(maps, appKey));
        return maps;
    }

    public Map<String, String> addSignWithKey(Map<String, String> maps, String key) {
        maps.put("sign", signWithKey(maps, key));
        return maps;
    }

    /**
     * Because getUser never returns null, id_user is always put. When no one is logged in, it
     * comes from a newly created User.
     */
    public Map<String, String> addUserShopSign(Map<String, String> maps) {
        User loginAccountBean = getUser();
        if (loginAccountBean != null) {
            maps.put("id_user", loginAccountBean.getId());
        }
        return addShopSign(maps);
    }

    /**
     * Never returns null: a missing session user is replaced by a new, unsaved User.
     */
    public User getUser() {
        User user = SessionStore.getUser();
        if (user == null) {
            user = new User();
        }
        return user;
    }

    /**
     * Unlike getUser, this returns null when no session user exists.
     */
    public String getUserId() {
        User user = SessionStore.getUser();
        if (user != null) {
            return user.id;
        }
        return null;
    }

}
