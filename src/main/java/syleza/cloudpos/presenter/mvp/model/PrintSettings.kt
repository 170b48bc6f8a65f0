/*
 * Exposes receipt-printing settings as static properties backed by the key-value store through
 * preference delegates. printingLine and goodsLinePadding use inline delegates that cache the
 * string after the first read. They also strip one pair of surrounding double quotes and write the
 * stripped value back. printingSettingCenterOrDefault supplies a two-flag fallback when no list is
 * stored.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.preferences.BooleanPreference
import syleza.cloudpos.presenter.utils.preferences.CachedListPreference
import syleza.cloudpos.presenter.utils.preferences.IntPreference
import syleza.cloudpos.presenter.utils.preferences.holder.CachedValue
import kotlin.reflect.KProperty

object PrintSettings {

    @JvmStatic
    var printInterval by IntPreference("print_interval", 3)

    @JvmStatic
    var printingLine: String by object : CachedValue<String>() {

        // The first read caches the stored value or the default. If that value is wrapped in
        // quotes, the assignment goes through setValue, which replaces the cache and persists the
        // unquoted text. Example: a stored value of 5 inside quotes is returned and saved as 5.
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
            if (getCached() == null) {
                setCached(KeyValueStore.getString("print_line", "3"))
                // 去掉两端多余的引号
                if (getCached()!!.startsWith("\"") && getCached()!!.endsWith("\"")) {
                    printingLine = getCached()!!.substring(1, getCached()!!.length - 1)
                }
            }
            return getCached()!!
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            setCached(value)
            KeyValueStore.putString("print_line", value)
        }

    }

    @JvmStatic
    var goodsLinePadding: String by object : CachedValue<String>() {

        // Same pattern as printingLine, under its own key with default 0.
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
            if (getCached() == null) {
                setCached(KeyValueStore.getString("print_goods_padding", "0"))
                // 去掉两端多余的引号
                if (getCached()!!.startsWith("\"") && getCached()!!.endsWith("\"")) {
                    goodsLinePadding = getCached()!!.substring(1, getCached()!!.length - 1)
                }
            }
            return getCached()!!
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            setCached(value)
            KeyValueStore.putString("print_goods_padding", value)
        }

    }

    @JvmStatic
    var printHead by CachedListPreference<String>("print_head_tag")
    @JvmStatic
    var printBottom by CachedListPreference<String>("print_bottom_tag")
    @JvmStatic
    var printSize by IntPreference("print_text_size_tag", 1)
    @JvmStatic
    var printingSettingCenter by CachedListPreference<Boolean>("print_context_tag")
    @JvmStatic
    var hasPrint by BooleanPreference("has_print", true)
    @JvmStatic
    var printNub by IntPreference("print_number", 1)
    @JvmStatic
    var shiftPrintNub by IntPreference("print_shift_number", 1)

    // 未设置时返回默认值
    @JvmStatic
    fun printingSettingCenterOrDefault(): List<Boolean>? {
        // Only a null stored list gets the default [true, false]; an empty stored list is returned
        // as it is.
        return printingSettingCenter ?: arrayListOf(true, false)
    }

}
