/*
 * Keeps the pay parameter rows from the database in memory and answers lookups by parameter code,
 * either across all stores or for one store. Each lookup first reloads the whole table if the
 * cache is null or empty, so an empty table is queried again on every call. A parameter counts as
 * enabled only when its value is exactly "1". getChannelPayConfig assembles per-channel merchant
 * settings from the same cached rows.
 */
package syleza.cloudpos.presenter.dao

import common.orm.base.Database
import com.syleza.xutils.db.sqlite.Selector
import syleza.cloudpos.presenter.bean.db.Tb_pay_configBean
import syleza.cloudpos.presenter.bean.entity.ChannelPayConfig
import syleza.cloudpos.presenter.mvp.model.SessionStore

/**
 * 支付配置缓存
 * 缓存为空时自动从DB重新加载
 */
object PayConfigCache {
    /**
     * Volatile so that unsynchronized readers see the list most recently assigned by the
     * synchronized reload.
     */
    @Volatile
    private var cachedPayConfigs: List<Tb_pay_configBean>? = null

    private fun getDbDao(): Database = DbHolder.getDb()

    /**
     * 重新加载缓存
     */
    @JvmStatic
    @Synchronized
    fun reloadCache() {
        try {
            // If the query throws, the earlier list (or null) stays in place and the exception is
            // only printed.
            cachedPayConfigs = getDbDao().findAll(Selector.from(Tb_pay_configBean::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否启用指定参数
     */
    @JvmStatic
    fun isParamEnabled(parmCode: String): Boolean {
        if (cachedPayConfigs.isNullOrEmpty()) {
            reloadCache()
        }
        // Takes the first row with this code from any store; a missing row or null cache gives
        // null, which yields false.
        val config = cachedPayConfigs?.find { it.parmcode == parmCode }
        return config?.parmvalue == "1"
    }

    /**
     * 是否启用指定门店的参数
     */
    @JvmStatic
    fun isParamEnabledForStore(parmCode: String, storeId: String): Boolean {
        if (cachedPayConfigs.isNullOrEmpty()) {
            reloadCache()
        }
        val config = cachedPayConfigs?.find {
            // Requires an exact store match; rows with an empty id_shop are not used here, unlike
            // in getChannelPayConfig.
            it.parmcode == parmCode && it.id_shop == storeId
        }
        return config?.parmvalue == "1"
    }

    /**
     * 是否启用当前门店的参数
     */
    @JvmStatic
    fun isParamEnabledForCurrentStore(paramCode: String): Boolean {
        return try {
            // Without a current store the answer is false, and no lookup is made.
            val store = SessionStore.cloudStore ?: return false
            val idShop: String = store.id_shop
            isParamEnabledForStore(paramCode, idShop)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取渠道支付配置（微信/支付宝/银联等）
     * @param storeId 门店ID
     */
    @JvmStatic
    fun getChannelPayConfig(storeId: String): ChannelPayConfig {
        if (cachedPayConfigs.isNullOrEmpty()) {
            reloadCache()
        }
        val paramCodes = arrayOf(
            "pay_wx_appid", "pay_wx_key", "pay_wx_mch_id", "pay_wx_mch_id_child",
            "pay_alipay_partner", "pay_union_mch_id", "pay_wx_mch_id_face", "pay_ecny_mch_id"
        )
        val result = ChannelPayConfig()

        for (paramcode in paramCodes) {
            try {
                // 门店专属配置或未指定门店的通用配置
                val config = cachedPayConfigs?.find {
                    // Takes the first row in list order that is either for this store or has no
                    // store, so a general row listed earlier wins over a store-specific one.
                    it.parmcode == paramcode && (it.id_shop == storeId || it.id_shop.isNullOrEmpty())
                } ?: continue
                when (config.getParmcode()) {
                    "pay_wx_appid" -> result.appID = config.parmvalue
                    "pay_wx_key" -> result.key = config.parmvalue
                    "pay_wx_mch_id" -> result.mchID = config.parmvalue
                    "pay_wx_mch_id_child" -> result.childMchID = config.parmvalue
                    "pay_wx_mch_id_face" -> {
                        result.wxFaceMchId = config.parmvalue
                        // ecnyMchId is also set from the face merchant id, but pay_ecny_mch_id is
                        // handled later in the array, so a row for it overwrites this value.
                        result.ecnyMchId = config.parmvalue
                    }
                    "pay_union_mch_id" -> result.unionMchId = config.parmvalue
                    "pay_alipay_partner" -> result.aliPayPartner = config.parmvalue
                    "pay_ecny_mch_id" -> result.ecnyMchId = config.parmvalue
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
