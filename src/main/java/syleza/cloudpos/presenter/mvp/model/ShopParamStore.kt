/*
 * Caches every shop-level parameter row and looks codes up for the session's shop, falling back to
 * rows with id_shop "0". The cache loads on first use; because loading is triggered by emptiness,
 * an empty table is queried again on each lookup.
 */
package syleza.cloudpos.presenter.mvp.model

import com.syleza.xutils.db.sqlite.Selector

import syleza.cloudpos.presenter.bean.db.Ts_parm_shopBean
import syleza.cloudpos.presenter.dao.DbHolder

/**
 * 门店级参数的内存缓存。把全集一次性读进内存，按 id_shop 优先 / id_shop=0 兜底取匹配。
 * 缓存为空时由 [getShopParms] / [findShopParm] 懒加载。
 */
object ShopParamStore {
    private var shopParmCache: List<Ts_parm_shopBean> = emptyList()

    /** pos_dzc_cctj 是否开启，缺失记录时默认开。 */
    @JvmStatic
    val isDzcCctjEnabled: Boolean
        get() {
            val pb = findShopParm("pos_dzc_cctj")
            // A missing row or no session gives true; any value other than "1" gives false.
            return pb == null || "1" == pb.parmvalue
        }

    @JvmStatic
    fun getShopParms(parmCodeOnly: Boolean): List<Ts_parm_shopBean> {
        if (shopParmCache.isEmpty()) loadShopParms(parmCodeOnly)
        return shopParmCache
    }

    @JvmStatic
    fun findShopParm(parmCode: String): Ts_parm_shopBean? {
        // Returns null before touching the cache when the session has no store.
        val idShop = SessionStore.cloudStore?.id_shop ?: return null
        if (shopParmCache.isEmpty()) loadShopParms(false)
        // 当前门店优先；找不到才回退到 id_shop=0 的默认值。
        return shopParmCache.firstOrNull { it.parmcode == parmCode && it.id_shop == idShop }
            ?: shopParmCache.firstOrNull { it.parmcode == parmCode && it.id_shop == "0" }
    }

    /**
     * 重新读取门店参数缓存。
     * parmCodeOnly 为 false 时同时刷新 ParamStore.shopParmPairs。
     */
    @JvmStatic
    fun loadShopParms(parmCodeOnly: Boolean) {
        try {
            shopParmCache = DbHolder.getDb().findAll(Selector.from(Ts_parm_shopBean::class.java))
        } catch (e: Exception) {
            // On failure the previous cache is kept.
            e.printStackTrace()
        }
        if (!parmCodeOnly) {
            ParamStore.loadShopParms()
        }
    }
}
