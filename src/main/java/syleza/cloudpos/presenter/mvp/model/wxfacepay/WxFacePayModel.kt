/*
 * Requests WeChat face-payment authentication for the current store. It assembles a sorted
 * parameter map from the store, its channel pay config, the device serial and the app version,
 * signs it with a fixed key, and posts it through UnifiedPayApi. The response goes to the caller's
 * observer on the Android main thread.
 */
package syleza.cloudpos.presenter.mvp.model.wxfacepay

import android.annotation.SuppressLint
import android.os.Build

import syleza.cloudpos.presenter.bean.entity.wxfacepay.WxFacePayUnifiedPayBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.dao.PayConfigCache
import syleza.cloudpos.presenter.dao.ShopDao
import syleza.cloudpos.presenter.mvp.model.ApiWrapper
import syleza.cloudpos.presenter.mvp.model.BaseSignModel
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.api.UnifiedPayApi
import syleza.cloudpos.presenter.utils.DeviceInfo

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.TreeMap

/**
 * Description: 微信刷脸支付
 */
class WxFacePayModel : BaseSignModel() {
    /**
     * Read once at construction, so creating the model throws if SessionStore.cloudStore is null.
     */
    private val store: CloudStore = SessionStore.cloudStore!!
    private val shopDao = ShopDao()

    @SuppressLint("CheckResult", "MissingPermission")
    fun requestFaceAuth(rawData: String, subscriber: io.reactivex.Observer<WxFacePayUnifiedPayBean>) {
        val idShop = store.id_shop
        val payConfigBean = PayConfigCache.getChannelPayConfig(idShop)

        val params = TreeMap<String, String>()
        params["agent_id"] = "YOUR_AGENT_ID"
        // Build.getSerial exists only from API 26 and needs the phone-state permission, hence the
        // suppressed MissingPermission lint. Older devices use the SERIAL field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params["device_id"] = Build.getSerial()
        } else {
            params["device_id"] = Build.SERIAL
        }
        params["mch_id"] = payConfigBean.wxFaceMchId
        params["method"] = "getfaceauth"
        params["paytype"] = "WECHAT"
        params["pid"] = "yunpos-android-m"
        val deviceInfo = DeviceInfo
        params["version"] = deviceInfo.getVersionName(context) + "_" + deviceInfo.edition

        params["rawdata"] = rawData
        try {
            // Prefers the shop's bm code; if the lookup throws, the raw shop id is sent instead.
            params["store_id"] = shopDao.findById(store.id_shop).bm
        } catch (e: Exception) {
            e.printStackTrace()
            params["store_id"] = store.id_shop
        }
        params["store_name"] = store.mc

        // Signed before sign is added, so the signature covers every other field in TreeMap key
        // order.
        val signWithKey = signWithKey(params, WEIXIN_PAY_KEY)
        params["sign"] = signWithKey

        val service = ApiWrapper.getInstance().createStoreApiService(UnifiedPayApi::class.java)
        service.wxFacePayUnifiedPay(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    companion object {
        private const val WEIXIN_PAY_KEY = "YOUR_SIGN_KEY"
    }
}
