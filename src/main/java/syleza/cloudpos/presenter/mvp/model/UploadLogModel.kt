/*
 * Records an uploaded log file on the db service. uploadLogStatic exposes the private uploadLog to
 * Java callers. It returns at once when dbAddress has no usable host. Otherwise it builds a single
 * UploadLogBean from the arguments, the session store and the device, and sends it as JSON inside
 * a signed parameter map. The response goes to the subscriber on the main thread.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.bean.server.cloud.UploadLogBean
import syleza.cloudpos.presenter.bean.server.cloud.UploadLogFileResponse
import syleza.cloudpos.presenter.dao.LsZdDao
import syleza.cloudpos.presenter.api.LogDownloadApi
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.DateUtils
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.JsonUtils
import syleza.cloudpos.presenter.utils.preferences.LongPreference
import java.util.TreeMap

class UploadLogModel : BaseCloudModel(AppContextHolder.getAppContext()) {
    private var logNLast: Long by LongPreference("KEY_UPLOAD_LOG_N_LAST", 0L)

    companion object {
        @JvmStatic
        fun uploadLogStatic(
            model: UploadLogModel, id: String, cloudStore: CloudStore?, rqBegin: String, rqEnd: String,
            rzLx: String, result: UploadLogFileResponse, subscriber: CloudSubscriber<Any>
        ) = model.uploadLog(id, cloudStore, rqBegin, rqEnd, rzLx, result, subscriber)
    }

    private fun uploadLog(
        id: String,
        cloudStore: CloudStore?,
        rqBegin: String,
        rqEnd: String,
        rzLx: String,
        result: UploadLogFileResponse,
        subscriber: CloudSubscriber<Any>
    ) {
        // When skipped, the subscriber is never called, so callers get no completion or error
        // signal; the check runs before ApiWrapper.getInstance, so ApiWrapper's fallback dbAddress
        // does not apply if no wrapper has been built yet.
        if (isUploadSkipped()) {
            return
        }
        val logList =  mutableListOf<UploadLogBean>().apply {
            add(UploadLogBean().apply {
                this.id = id
                // Throws NullPointerException without a session store, even though the cloudStore
                // argument may be null; the master user comes from the session while the shop name
                // comes from the argument.
                val currentStore = SessionStore.cloudStore!!
                this.id_masteruser = currentStore.id_masteruser
                this.username = getUser().userName
                // read back, result unused
                this.id_masteruser
                this.shop_name = cloudStore?.mc ?: ""
                val deviceInfo = DeviceInfo.helper
                val deviceId = deviceInfo.getDeviceId()
                this.computer = deviceId
                val lsZdBean = LsZdDao().findByMac(deviceId)
                // Falls back to the device id when LsZdDao has no record for it.
                this.id_computer = lsZdBean?.id ?: deviceId
                this.rq_begin = rqBegin
                this.rq_end = rqEnd
                this.rz_lx = rzLx
                this.flag_state = 1
                // One timestamp fills both dates so upload and creation times match.
                val mdDate = DateUtils.currentDateTimeText()
                this.rq_upload = mdDate
                this.rq_create = mdDate
                this.os = "Android-${deviceInfo.sDKVersion}"
                this.file_path = result.filepath
                this.mac = deviceId
            })
        }

        val params = TreeMap<String, String>().apply {
            put("jsonparam", JsonUtils.toJson(logList))
            SessionStore.cloudStore?.let {
                put("id_masteruser", it.id_masteruser)
                put("id_shop", it.id_shop)
            }
            // Signed over all keys added above, in TreeMap key order.
            put("sign", signWithKey(this, "SIGN_KEY_PLACEHOLDER"))
        }

        val c8Api = ApiWrapper.getInstance().createDbService(LogDownloadApi::class.java)
        c8Api.updateLogDownload(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    private fun isUploadSkipped(): Boolean {
        return NetworkConfig.dbAddress.isEmpty() || NetworkConfig.dbAddress == "http:///" || NetworkConfig.dbAddress == "https:///"
    }

}
