/*
 * Exposes the default MMKV instance as a static key-value store usable from Java, with typed
 * getters and setters that forward directly. getObject reads a stored string and parses it as JSON
 * through JsonUtils. All calls share one store handle, fetched once when the object is first used.
 */
package syleza.cloudpos.presenter.utils

import com.tencent.mmkv.MMKV

object KeyValueStore {
    private val store = MMKV.defaultMMKV()

    @JvmStatic
    fun contains(key: String?): Boolean {
        return store.contains(key)
    }

    @JvmStatic
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        val s1 = System.nanoTime()
        val ret = store.getBoolean(key, defaultValue)
        val s2 = System.nanoTime()
        return ret
    }

    @JvmStatic
    fun getInt(key: String?, defaultValue: Int): Int {
        return store.getInt(key, defaultValue)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return store.getLong(key, defaultValue)
    }

    @JvmStatic
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            // A missing key or a blank stored string yields null. Any parse exception also yields
            // null; it is printed, not thrown.
            val str = getString(key, "")
            if (str.isNotBlank()) {
                JsonUtils.fromJson(str, clazz)
            } else {
                null
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        // The !! throws NullPointerException if MMKV returns null for this key.
        return store.getString(key, defaultValue)!!
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        store.putBoolean(key, value)
    }

    @JvmStatic
    fun putInt(key: String?, value: Int) {
        store.putInt(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        store.putString(key, value)
    }

    @JvmStatic
    fun remove(key: String?) {
        store.remove(key)
    }
}
