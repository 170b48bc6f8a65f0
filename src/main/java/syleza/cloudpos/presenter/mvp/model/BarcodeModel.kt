/*
 * Downloads one page of the tb_sp_barcode table from the local service, sending the shop id, nlast
 * marker and paging values as a signed parameter map to the caller's observer.
 */
package syleza.cloudpos.presenter.mvp.model

import android.annotation.SuppressLint
import syleza.cloudpos.presenter.bean.db.Tb_sp_barcodeBean
import syleza.cloudpos.presenter.bean.server.c8.DataDownloadBean
import syleza.cloudpos.presenter.api.PosDataApi
import syleza.cloudpos.presenter.utils.AppContextHolder
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap

@SuppressLint("StaticFieldLeak")
class BarcodeModel : BaseCloudModel(AppContextHolder.getAppContext()) {

    private val pageSize: Int = 2000

    /**
     * TreeMap keeps keys sorted, so sign sees them in key order; the sign is computed before the
     * sign key is added, so it is not part of its own input.
     */
    private fun buildParams(table: String, nLast: String, page: Int, pageSize: Int): Map<String, String> {
        val paramList = TreeMap<String, String>().apply {
            put("table", table)
            put("id_shop", idShop)
            put("nlast", nLast)
            put("page", page.toString())
            put("pageSize", pageSize.toString())
            val sign = sign(this)
            put("sign", sign)
        }
        return paramList
    }

    fun fetchBarcodePage(nLast: String, page: Int, pageSize: Int, observer: CloudSubscriber<DataDownloadBean<Tb_sp_barcodeBean>>) {
        // Both subscription and delivery run on the io scheduler, so the observer's callbacks
        // arrive off the main thread.
        ApiWrapper.getInstance().createLocalService(PosDataApi::class.java).let { cloudApi ->
            cloudApi.queryBarcodes(buildParams("tb_sp_barcode", nLast, page, pageSize)).subscribeOn(Schedulers.io()).observeOn(
                Schedulers.io()).subscribe(observer)
        }
    }
}
