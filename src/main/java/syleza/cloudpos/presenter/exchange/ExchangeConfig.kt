/*
 * Keeps the exchange mode and the weight-setting flag in memory and writes every change to
 * KeyValueStore. Call load() before reading: until then the fields hold 0 and false, so
 * isExchangeMode() already answers true.
 */
package syleza.cloudpos.presenter.exchange

import syleza.cloudpos.presenter.utils.KeyValueStore

/**
 * 交换模式与称重设置配置项，持久化在本地存储中。
 */
object ExchangeConfig {
    private var exchangeMode: Int = 0
    private var showWeightSetting: Boolean = false

    @JvmStatic
    fun load() {
        // The default -1 means the mode was never saved. The branch then stores 0, so later loads
        // find a real value.
        exchangeMode = KeyValueStore.getInt("KEY_EXCHANGE_MODE", -1)
        if (exchangeMode == -1) {//尚未保存过，使用模式 0
            KeyValueStore.putInt("KEY_EXCHANGE_MODE", 0)
            exchangeMode = 0
        }
        showWeightSetting = KeyValueStore.getBoolean("KEY_SHOW_WEIGHT_SETTING", false)
    }

    @JvmStatic
    fun isExchangeMode(): Boolean {
        // Only mode 0 counts. For example, setExchangeMode(1) makes this return false.
        return exchangeMode == 0
    }

    fun getShowWeightSetting(): Boolean {
        return showWeightSetting
    }

    @JvmStatic
    fun setExchangeMode(mode: Int) {
        exchangeMode = mode
        KeyValueStore.putInt("KEY_EXCHANGE_MODE", mode)
    }

    @JvmStatic
    fun setShowWeightSetting(show: Boolean) {
        showWeightSetting = show
        KeyValueStore.putBoolean("KEY_SHOW_WEIGHT_SETTING", show)
    }
}
