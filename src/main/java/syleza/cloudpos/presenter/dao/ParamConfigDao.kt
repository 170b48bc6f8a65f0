/*
 * Resolves service base addresses from the parameter table and publishes them into the
 * NetworkConfig singleton. Table rows are read once into configs and reused by every address
 * lookup until refreshNetworkConfig clears the cache. Each lookup prefers a non-empty table value,
 * then the given default, then a per-key fallback, and finally makes sure the address has a scheme
 * prefix. refreshNetworkConfig fills all the fields in one pass.
 */
package syleza.cloudpos.presenter.dao

import android.content.Context

import com.syleza.xutils.db.sqlite.Selector
import com.syleza.xutils.exception.DbException

import syleza.cloudpos.presenter.bean.db.Ts_parm_terraceBean
import syleza.cloudpos.presenter.mvp.model.NetworkConfig
import syleza.cloudpos.presenter.utils.AppContextHolder

import java.util.regex.Pattern

/**
 * 服务地址参数 DAO：从参数表读取各服务地址并写入 [NetworkConfig]。
 * 参数表缓存由 [loadConfigs] 加载。
 */
class ParamConfigDao(context: Context) : BaseDao(context) {

    constructor() : this(AppContextHolder.getAppContext())

    private var configs: List<Ts_parm_terraceBean>? = null

    @Throws(DbException::class)
    private fun getSoftVersion(): String {
        val bean = db.findFirst(
            Selector.from(
                Ts_parm_terraceBean::class.java
            ).where("parmcode", "=", "androidzzsoftversion")
        ) as Ts_parm_terraceBean?
        return if (bean != null) bean.parmvalue else "2023112511"
    }

    fun refreshNetworkConfig() {
        // Clearing the cache forces resolveAddress to re-read the table, so edits made since the
        // last refresh are picked up.
        configs = null
        try {
            val networkConfig = NetworkConfig
            networkConfig.ediServerAddress = getEdiServiceAddress()
            networkConfig.appServiceAddress = getAppServiceAddress()
            NetworkConfig.apiServiceAddress = getApiServiceAddress()
            NetworkConfig.memberServiceAddress = getMemberServiceAddress()
            NetworkConfig.couponsServiceAddress = getCouponServiceAddress()
            NetworkConfig.dbAddress = getApiYwServiceAddress()
            NetworkConfig.cloudAddress = getSoftVersion()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block also runs when a lookup throws partway through. Empty EDI and app
            // addresses then fall back to dataSyncAddress and baseUrl instead of staying empty.
            val networkConfig = NetworkConfig
            if (networkConfig.ediServerAddress.isEmpty()) networkConfig.ediServerAddress = networkConfig.dataSyncAddress
            if (networkConfig.appServiceAddress.isEmpty()) networkConfig.appServiceAddress = networkConfig.baseUrl
        }
    }

    /** 按 key 读 Ts_parm_terraceBean.parmvalue，非空则使用它；否则用 defaultValue。仍为空串时按 key 使用 NetworkConfig 的默认地址。 */
    private fun resolveAddress(key: String, defaultValue: String): String {
        // configs is null only before the first load or after a refresh. loadConfigs turns a null
        // result into an empty list, so the !! below holds.
        if (configs == null) {
            loadConfigs()
        }
        var fromTerrace = ""
        for (bean in configs!!) {
            // Both codes are trimmed before they are compared, and only the first matching row
            // counts. A null parmvalue leaves fromTerrace empty, so the default wins.
            if (bean.parmcode!!.trim { it <= ' ' } == key.trim { it <= ' ' }) {
                val parmvalue = bean.parmvalue
                if (parmvalue != null) {
                    fromTerrace = parmvalue
                }
                break
            }
        }
        // 优先使用参数表中的值，否则用 defaultValue
        var url = defaultValue
        if (!fromTerrace.isEmpty()) {
            url = fromTerrace
        }
        if (url.isEmpty()) {
            if (key == "ediserviceadress") {
                url = NetworkConfig.dataSyncAddress
            }
            if (key == "appserviceadress") {
                url = NetworkConfig.baseUrl
            }
            if (key == "apiserviceadress") {
                url = NetworkConfig.baseUrl
            }
        }
        if (!isUrl(url)) {
            url = "http://$url/"
        }
        return url
    }

    private fun loadConfigs() {
        configs = db.findAll(Ts_parm_terraceBean::class.java) ?: emptyList()
    }

    /**
     * The whole string must match: a scheme part ending in :// followed by at least one
     * non-whitespace character.
     */
    private fun isUrl(url: String): Boolean = Pattern.compile("^((https|http|ftp|rtsp|mms)?://)[^\\s]+").matcher(url).matches()

    fun getApiServiceAddress() = resolveAddress("apiserviceadress", NetworkConfig.baseUrl)

    fun getAppServiceAddress() = resolveAddress("appserviceadress", NetworkConfig.baseUrl)

    fun getCouponServiceAddress() = resolveAddress("couponserviceadress", NetworkConfig.baseUrl)

    fun getEdiServiceAddress() = resolveAddress("ediserviceadress", NetworkConfig.dataSyncAddress)

    fun getMemberServiceAddress() = resolveAddress("memberserviceadress", NetworkConfig.baseUrl)

    fun getApiYwServiceAddress() = resolveAddress("apiywserviceadress", NetworkConfig.dbAddress)

}
