/*
 * Reads GENERAL_KEY_WHOLE_LIST_ZERO from KeyValueStore on the first call, defaulting to 0, then
 * returns that cached Int.
 */
package syleza.cloudpos.presenter.utils

import syleza.cloudpos.presenter.utils.KeyValueStore

object ShopConfigHolder {

    /** 缓存的 GENERAL_KEY_WHOLE_LIST_ZERO 配置值 */
    private var cached: Int? = null

    fun wholeListZero(): Int {
        if (cached == null) {
            cached = KeyValueStore.getInt("GENERAL_KEY_WHOLE_LIST_ZERO", 0)
        }

        return cached!!
    }
}
