/*
 * Property delegate for a Long setting. A null cache triggers a single load through
 * KeyValueStore.getLong with defaultValue. After that, reads come from the cache, and each write
 * changes both the cache and the store.
 */
package syleza.cloudpos.presenter.utils.preferences

import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.preferences.holder.CachedValue
import kotlin.reflect.KProperty

class LongPreference(private val key: String, private val defaultValue: Long):CachedValue<Long>() {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        if (getCached() == null) {
            setCached(KeyValueStore.getLong(key, defaultValue))
        }
        return getCached()!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        setCached(value)
        KeyValueStore.putLong(key, value)
    }
}
