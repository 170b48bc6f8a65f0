/*
 * Signs request maps with the session ticket, taking the application context from AppContextHolder
 * instead of a constructor argument. At construction it loads the session CloudStore and its
 * ticket. It builds a "k=v&k=v" string from the non-null, non-empty entries in map order, appends
 * "&key=" plus the key and digests the result. Values are not trimmed here, so surrounding
 * whitespace stays both in the map and in the signed text.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.content.Context;

import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.CryptoUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseSignModel {

    protected Context context;

    private String appKey = "";

    protected CloudStore store;

    /**
     * Null when no store is loaded; sign then logs an error and returns null.
     */
    String ticket;

    public BaseSignModel() {
        this.context = AppContextHolder.getAppContext();
        store = loadStore();
        if (store != null) {
            ticket = store.getTicket();
        }
    }

    private CloudStore loadStore() {
        return SessionStore.getCloudStore();
    }

    public String sign(Map<String, String> maps) {
        if (ticket == null) {
            AppLogger.logError("非注册接口的签名必须要使用Ticket作为Key");
            return null;
        }
        return signWithKey(maps, ticket);
    }

    /**
     * Example: a TreeMap {id_shop=S, id_masteruser=M} with key T digests
     * "id_masteruser=M&id_shop=S&key=T".
     */
    public String signWithKey(Map<String, String> maps, String key) {
        StringBuilder sb = buildSignString(maps, key);
        sb.append("&key=").append(key);
        return CryptoUtil.digest(sb.toString());
    }


    /**
     * Only null keys, null values and empty strings are skipped. A value of " " is kept and signed
     * as it is. The key parameter is not read here.
     */
    protected StringBuilder buildSignString(Map<String, String> maps, String key) {
        if (maps != null && maps.containsKey("timestamp")) {
            String timestamp = maps.get("timestamp");
            maps.remove(timestamp);
        }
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
     * Puts the shop ids before signing so they are covered by the signature. The sign entry is
     * null when there is no ticket.
     */
    public Map<String, String> addShopSign(Map<String, String> maps) {
        if (store != null) {
            maps.put("id_masteruser", store.getId_masteruser());
            maps.put("id_shop", store.getId_shop());
        }
        maps.put("sign", sign(maps));
        return maps;
    }
}
