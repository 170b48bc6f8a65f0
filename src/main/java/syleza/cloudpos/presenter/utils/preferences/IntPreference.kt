/*
 * Property delegate for an Int setting. The first read loads KeyValueStore.getInt(key,
 * defaultValue) into the inherited cache, later reads return that cached value, and every write
 * updates the cache and then persists it.
 */
package syleza.cloudpos.presenter.utils.preferences

import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.preferences.holder.CachedValue
import kotlin.reflect.KProperty

class IntPreference(private val key: String, private val defaultValue: Int):CachedValue<Int>() {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        if (getCached() == null) {
            setCached(KeyValueStore.getInt(key, defaultValue))
        }
        return getCached()!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        setCached(value)
        KeyValueStore.putInt(key, value)
    }
}
