/*
 * Holds, as process-wide mutable state, the server addresses that the app's network calls use.
 * initAddresses works out the base, data-sync, EDI and app-service addresses from stored values or
 * its argument, then resets the upload URL. refreshAddresses logs the addresses before and after
 * the app context's initAddress, then starts a background config refresh and a connectivity probe.
 * Until initAddresses has run, reading the lateinit properties throws.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.dao.ParamConfigDao
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object NetworkConfig {
    @JvmField
    var cloudAddress: String

    // base url
    @JvmField
    var uploadBaseUrl: String
    /**
     * Reading baseUrl, ediServerAddress, appServiceAddress or dataSyncAddress before initAddresses
     * assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var baseUrl: String
    lateinit var ediServerAddress: String
    lateinit var appServiceAddress: String

    @JvmField
    var apiServiceAddress: String
    @JvmField
    var memberServiceAddress: String
    @JvmField
    var couponsServiceAddress: String

    @JvmField
    var dbAddress: String

    lateinit var dataSyncAddress: String

    /** The unified-pay gateway; a run on one machine points it at a local stand-in. */
    @JvmField
    var payGatewayAddress: String = "https://pay.service-three.example"
    /** The store API (face-pay authorisation); pointed like payGatewayAddress. */
    @JvmField
    var storeApiAddress: String = "https://api.service-three.example"

    /** The self-store service (door opening, leave-shop QR); a run on one machine points it at a local stand-in. */
    @JvmField
    var selfStoreAddress: String = "http://store.service-four.example"

    /**
     * Every field here starts as an empty string; of these, initAddresses reassigns only
     * uploadBaseUrl.
     */
    init {
        apiServiceAddress = ""
        memberServiceAddress = ""
        couponsServiceAddress = ""
        dbAddress = ""
        uploadBaseUrl = ""
        cloudAddress = ""
    }

    /**
     * OkHttp calls onResponse for any completed HTTP exchange, so an error status still logs as
     * success; only an IOException reaches onFailure.
     */
    @JvmStatic
    fun testNetwork() {
        OkHttpClient().newCall(Request.Builder().url("http://www.baidu.com").build())
            .enqueue(object :
                Callback {
                override fun onResponse(call: Call, response: Response) {
                    AppLogger.logInfo("网络访问成功")
                }

                override fun onFailure(call: Call, e: IOException) {
                    AppLogger.logInfo("网络连接失败 : ${e.message}")
                }
            })
    }

    /**
     * A non-empty address from the store wins over the argument; only when the store returns empty
     * text is the argument saved and used. Example: stored Y gives baseUrl Y and the argument is
     * ignored; stored empty with argument X saves X and gives baseUrl X.
     */
    @JvmStatic
    fun initAddresses(baseUrl: String) {

        this.baseUrl = ServerAddressStore.getServerAddress(baseUrl)
            .takeIf { it.isNotEmptyText() }
            ?: run {
                ServerAddressStore.saveServerAddress(baseUrl)
                baseUrl
            }

        // Data sync falls back to the base address in use (a stored one before the argument).
        var dataSyncAddress = this.baseUrl
        // A non-empty stored data-sync address overrides that fallback; otherwise an empty string
        // is written back, so the fallback itself is never persisted.
        val databaseAddress = ServerAddressStore.getDataSyncAddress("")
        if (databaseAddress.isNotEmptyText()) {
            dataSyncAddress = databaseAddress
        } else {
            ServerAddressStore.saveDataSyncAddress("")
        }
        this.dataSyncAddress = dataSyncAddress

        // EDI follows the data-sync address and the app service follows the base address, so both
        // change each time initAddresses runs.
        ediServerAddress = dataSyncAddress
        appServiceAddress = this.baseUrl

        // Called with no argument, so each initAddresses run resets uploadBaseUrl to the default
        // upload host.
        setUploadBaseUrlOrDefault()
    }

    /**
     * The line labelled dbAddress prints dataSyncAddress, not the dbAddress field.
     */
    private fun logNewAddresses() {
        AppLogger.logDebug("new baseUrl:$baseUrl")
        AppLogger.logDebug("new dbAddress:$dataSyncAddress")
        AppLogger.logDebug("new uploadBaseUrl:$uploadBaseUrl")
        AppLogger.logDebug("new ediServerAddress:$ediServerAddress")
        AppLogger.logDebug("new appServiceAddress:$appServiceAddress")
        AppLogger.logDebug("new apiServiceAddress:$apiServiceAddress")
        AppLogger.logDebug("new memberServiceAddress:$memberServiceAddress")
        AppLogger.logDebug("new couponsServiceAddress:$couponsServiceAddress")
    }

    /**
     * Reads the lateinit properties, so refreshAddresses throws here if initAddresses has never
     * run.
     */
    private fun logOldAddresses() {
        AppLogger.logDebug("old baseUrl:$baseUrl")
        AppLogger.logDebug("old dbAddress:$dataSyncAddress")
        AppLogger.logDebug("old uploadBaseUrl:$uploadBaseUrl")
        AppLogger.logDebug("old ediServerAddress:$ediServerAddress")
        AppLogger.logDebug("old appServiceAddress:$appServiceAddress")
        AppLogger.logDebug("old apiServiceAddress:$apiServiceAddress")
        AppLogger.logDebug("old memberServiceAddress:$memberServiceAddress")
        AppLogger.logDebug("old couponsServiceAddress:$couponsServiceAddress")
    }

    /**
     * Old values are logged before initAddress runs on the app context and new ones after it. The
     * config refresh and the network test are not awaited, so this returns before either finishes.
     */
    @JvmStatic
    fun refreshAddresses() {
        logOldAddresses()
        AppContextHolder.getAppContext().initAddress()

        logNewAddresses()

        launchUpdateLinkAddress()
        testNetwork()
    }

    /**
     * GlobalScope ties the refresh to no lifecycle, and nothing here waits for or observes its
     * outcome.
     */
    private fun launchUpdateLinkAddress() {
        GlobalScope.launch {
            ParamConfigDao().refreshNetworkConfig()
        }
    }

    @JvmStatic
    fun setUploadBaseUrlOrDefault(url: String = "http://upload-host.example:2468") {
        uploadBaseUrl = url
    }
}
