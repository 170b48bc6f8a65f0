/*
 * Caches objects in KeyValueStore as JSON strings under caller-given keys. `putCache` serializes,
 * `getCache` restores into the requested class, and `removeCache` deletes the entry.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.text.TextUtils;

import syleza.cloudpos.presenter.utils.JsonUtils;
import syleza.cloudpos.presenter.utils.KeyValueStore;

public class CacheHelper {

    /**
     * Returns null when the key is missing, the stored text is empty, or parsing throws; the
     * exception is only printed.
     */
    static <T> T getCache(String cacheKey, Class<T> clazz) {
        try {
            final String data = KeyValueStore.getString(cacheKey, "");
            if (!TextUtils.isEmpty(data)) {
                return JsonUtils.fromJson(data, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static void removeCache(String cacheKey) {
        KeyValueStore.remove(cacheKey);
    }

    static void putCache(String cacheKey, Object value) {
        KeyValueStore.putString(cacheKey, JsonUtils.toJson(value));
    }


}
