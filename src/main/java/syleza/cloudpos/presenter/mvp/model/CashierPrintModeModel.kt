/*
 * Fetches the cashier print mode from the local service, signing the caller's parameters with the
 * shop key and returning an Observable that the caller must subscribe to, with results delivered
 * on the main thread.
 */
package syleza.cloudpos.presenter.mvp.model

import android.content.Context
import syleza.cloudpos.presenter.bean.entity.CashierPrintModeBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.ticket.remote.PrintModeApi
import java.util.TreeMap

class CashierPrintModeModel(context: Context) : BaseCloudModel(context) {
    private fun addCommonParams(paramList: TreeMap<String, String>): TreeMap<String, String> {
        // Copies into a fresh TreeMap so the caller's map is not handed to addShopSignWithKey.
        val commonParams = TreeMap<String, String>(paramList)
        return addShopSignWithKey(commonParams, "SIGN_KEY_PLACEHOLDER") as TreeMap<String, String>
    }

    fun fetchCashierPrintMode(treeMap: TreeMap<String, String>): io.reactivex.Observable<CloudResult<CashierPrintModeBean>> {
        val paramList = addCommonParams(treeMap)
        return ApiWrapper.getInstance().createLocalService(PrintModeApi::class.java)
            .fetchPrintMode(paramList)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

}
