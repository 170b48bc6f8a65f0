/*
 * Declares Retrofit form POSTs that download POS master data: members, shops, goods classes,
 * barcodes, users, payments, promotions and parameters. Every method posts to the same
 * CustomQuery/QueryPosData endpoint with identical annotations. Only the params map can tell the
 * server which table to return. The generic return type only decides which bean the response is
 * parsed into. Each call yields an Observable of CloudResult wrapping a DataDownloadBean of that
 * bean type.
 */
package syleza.cloudpos.presenter.api

import syleza.cloudpos.presenter.bean.db.Tb_hyBean
import syleza.cloudpos.presenter.bean.db.Tb_hy_jfruleBean
import syleza.cloudpos.presenter.bean.db.Tb_hyflBean
import syleza.cloudpos.presenter.bean.db.Tb_payBean
import syleza.cloudpos.presenter.bean.db.Tb_pay_configBean
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_largessBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_shopBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_sortBean
import syleza.cloudpos.presenter.bean.db.Tb_shopBean
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean
import syleza.cloudpos.presenter.bean.db.Tb_sp_barcodeBean
import syleza.cloudpos.presenter.bean.db.Tb_spflBean
import syleza.cloudpos.presenter.bean.db.Tb_userBean
import syleza.cloudpos.presenter.bean.db.Ts_parmBean
import syleza.cloudpos.presenter.bean.db.Ts_parm_shopBean
import syleza.cloudpos.presenter.bean.db.Ts_parm_terraceBean
import syleza.cloudpos.presenter.bean.server.c8.DataDownloadBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * POS 数据下载接口
 */
interface PosDataApi {
    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryMemberPointRules(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_hy_jfruleBean>>>

    /**
     * Without a leading slash this path resolves against the base URL's own path. The register and
     * self-store APIs use absolute paths instead.
     */
    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryShopParms(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Ts_parm_shopBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryBarcodes(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_sp_barcodeBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryPayConfigs(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_pay_configBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryMemberClasses(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_hyflBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryPromoteShops(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_promote_shopBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryPromoteSorts(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_promote_sortBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryPromotes(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_promoteBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryShopSps(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_shopspBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryShops(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_shopBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryParms(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Ts_parmBean>>>

    /**
     * Calling the method sends nothing. With Retrofit's RxJava2 adapter the request goes out on
     * subscription, and each new subscription sends it again.
     */
    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryMembers(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_hyBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryTerraceParms(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Ts_parm_terraceBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryGoodsClasses(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_spflBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryUsers(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_userBean>>>

    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryPays(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_payBean>>>

    /**
     * To add another table, add one more method like this. The endpoint and annotations stay the
     * same; only the params and the bean type change.
     */
    @FormUrlEncoded
    @POST("CustomQuery/QueryPosData")
    fun queryPromoteLargess(@FieldMap params: Map<String, String>): Observable<CloudResult<DataDownloadBean<Tb_promote_largessBean>>>
}
