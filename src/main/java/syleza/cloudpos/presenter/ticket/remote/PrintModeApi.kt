/*
 * Retrofit endpoint that posts form-encoded fields to SmallTicketService/List and emits the
 * cashier print-mode result as an RxJava Observable.
 */
package syleza.cloudpos.presenter.ticket.remote

import syleza.cloudpos.presenter.bean.entity.CashierPrintModeBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PrintModeApi {
    /**
     * Each map entry becomes one form field, and the path is resolved against the Retrofit base
     * URL.
     */
    @POST("SmallTicketService/List")
    @FormUrlEncoded
    fun fetchPrintMode(@FieldMap params: Map<String, String>): Observable<CloudResult<CashierPrintModeBean>>
}
