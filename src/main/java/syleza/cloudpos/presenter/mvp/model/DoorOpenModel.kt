/*
 * Sends the exit-door request for the current shop: fixed flags plus id_shop are signed by the
 * base class's signWithKey, and the response reaches the caller's subscriber on an io thread, not
 * the main thread.
 */
package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.api.SelfStoreApi

import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.TreeMap

class DoorOpenModel : BaseSignModel() {

    /**
     * 发送出门开门请求
     *
     * @param subscriber 回调订阅者
     */
    fun sendOpenDoorRequest(subscriber: CloudMsgArraySubscriber<Any>) {
        val invoke = TreeMap<String, String>()
        // Throws NullPointerException when no cloud store is in the session.
        val id_shop = SessionStore.cloudStore!!.id_shop
        invoke["id_shop"] = id_shop
        invoke["flag_door"] = "out"
        invoke["flag_pay"] = "paydone"
        invoke["flag_check"] = "1"
        val signature = signWithKey(invoke, "YOUR_OPEN_DOOR_TICKET")
        Locale.ROOT.let { loc ->
            val lowerCase = signature.lowercase(loc)
            // Added after signing, so sign itself is not among the signed fields.
            invoke["sign"] = lowerCase
        }
        ApiWrapper.getInstance().createSelfStoreService(SelfStoreApi::class.java)
            .selfOpenDoor(invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(subscriber)
    }
}
