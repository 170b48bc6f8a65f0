/*
 * Property delegate for a String setting. The first read caches KeyValueStore.getString(key,
 * defaultValue), later reads skip the store, and each write replaces the cached value before
 * saving it under the same key.
 */
package syleza.cloudpos.presenter.utils.preferences

import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.preferences.holder.CachedValue
import kotlin.reflect.KProperty

class StringPreference(private val key: String, private val defaultValue: String):CachedValue<String>() {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        if (getCached() == null) {
            setCached(KeyValueStore.getString(key, defaultValue))
        }
        return getCached()!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        setCached(value)
        KeyValueStore.putString(key, value)
    }
}
