package syleza.cloudpos.presenter.api

import syleza.cloudpos.presenter.bean.server.cloud.CloudMsgArrayResult
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 自助门店相关接口
 */
interface SelfStoreApi {
    /**
     * 获取临时公众号二维码
     */
    @FormUrlEncoded
    @POST("/selfstore/gettempgzhqrcode")
    fun getTempGzhQrCode(@FieldMap params: Map<String, String>): Observable<CloudMsgArrayResult<String>>

    /**
     * 自助开门
     */
    @FormUrlEncoded
    @POST("/Member/SelfOpenDoor")
    fun selfOpenDoor(@FieldMap params: Map<String, String>): Observable<CloudMsgArrayResult<Any>>

}
