/*
 * Property delegate for a Boolean setting. The first read stores KeyValueStore.getBoolean(key,
 * defaultValue) in the inherited cache, and later reads return the cache without touching the
 * store. Each write updates the cache first and then the store.
 */
package syleza.cloudpos.presenter.utils.preferences

import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.preferences.holder.CachedValue
import kotlin.reflect.KProperty

class BooleanPreference(private val key: String, private val defaultValue: Boolean) :
    CachedValue<Boolean>() {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        if (getCached() == null) {
            setCached(KeyValueStore.getBoolean(key, defaultValue))
        }
        return getCached()!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        setCached(value)
        KeyValueStore.putBoolean(key, value)
    }
}
