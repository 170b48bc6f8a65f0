package syleza.cloudpos.presenter.utils.preferences

import syleza.cloudpos.presenter.utils.JsonUtils
import syleza.cloudpos.presenter.utils.KeyValueStore
import kotlin.reflect.KProperty

/**
 * List delegate; the list is loaded once, saved as JSON on write, and the element type is not checked.
 */
class CachedListPreference<T>(private val key: String) {

    @Volatile
    private var mCached: List<T>? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): List<T>? {
        if (mCached == null) {
            val list = KeyValueStore.getObject(key, ArrayList::class.java)
            // A missing or non-list value leaves the cache null, so the store is read again on the
            // next access.
            mCached = if (list is List<*>) {
                // Unchecked cast: a wrong element type only fails later, where an element is used.
                list as List<T>
            } else {
                null
            }
        }
        return mCached
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>?) {
        mCached = value
        KeyValueStore.putString(key, JsonUtils.toJson(value))
    }
}
