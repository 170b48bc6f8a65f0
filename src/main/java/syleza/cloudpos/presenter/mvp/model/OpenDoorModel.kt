package syleza.cloudpos.presenter.mvp.model

import syleza.cloudpos.presenter.api.SelfStoreApi
import io.reactivex.w.c.a
import java.util.Locale
import java.util.TreeMap

class OpenDoorModel : BaseSignModel() {


    fun requestOpenDoorTicket(subscriber: CloudMsgArraySubscriber<String>) {
        val params = TreeMap<String, String>().apply {
            put("id_shop", SessionStore.getStoreOrNull()!!.id_shop)
            put("expire_seconds", "60")
            put("flag_door", "out")
            put("flag_check", "1")

            put("sign", cloudSign(this, "").lowercase(Locale.ROOT))
        }
        val cloudApi = ApiWrapper.getInstance().createSelfStoreService(SelfStoreApi::class.java)
        cloudApi.getTempGzhQrCode(params).N(io.reactivex.schedulers.Schedulers.io()).z(a.a())
            .subscribe(subscriber)
    }

}
