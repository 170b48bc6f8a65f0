/*
 * Requests a door ticket from the self-store service for the current shop with a 60-second expiry,
 * flag_door out and flag_check 1, delivering the String results to the subscriber on the main
 * thread.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.api.SelfStoreApi
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.TreeMap

class OpenDoorModel : BaseSignModel() {


    fun requestOpenDoorTicket(subscriber: CloudMsgArraySubscriber<String>) {
        val params = TreeMap<String, String>().apply {
            // Throws NullPointerException when SessionStore holds no store.
            put("id_shop", SessionStore.cloudStore!!.id_shop)
            put("expire_seconds", "60")
            put("flag_door", "out")
            put("flag_check", "1")

            // Lower-cased with Locale.ROOT so the signature's case does not depend on the device
            // locale.
            put("sign", signWithKey(this, "").lowercase(Locale.ROOT))
        }
        val cloudApi = ApiWrapper.getInstance().createSelfStoreService(SelfStoreApi::class.java)
        cloudApi.getTempGzhQrCode(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

}
