/*
 * Declares Retrofit form POSTs that register a device and a store. Each returns an Observable of a
 * CloudResult wrapping the resulting CloudDevice or CloudStore. Both calls send the same three
 * timeout headers, so changing a value means editing both annotations.
 */
package syleza.cloudpos.presenter.api

import syleza.cloudpos.presenter.bean.server.cloud.CloudDevice
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 设备与门店注册接口，请求头中指定了 5 秒的连接、读、写超时
 */
interface DeviceRegisterApi {
    /**
     * 设备注册
     */
    @FormUrlEncoded
    @Headers(
        "NETWORK_CONNECT_TIMEOUT:5000",
        "NETWORK_READ_TIMEOUT:5000",
        "NETWORK_WRITE_TIMEOUT:5000"
    )
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL.
     */
    @POST("/SystemService/LszdRegister")
    fun registerDevice(@FieldMap params: Map<String, String>): Observable<CloudResult<CloudDevice>>

    /**
     * 门店注册
     */
    @FormUrlEncoded
    @Headers(
        "NETWORK_CONNECT_TIMEOUT:5000",
        "NETWORK_READ_TIMEOUT:5000",
        "NETWORK_WRITE_TIMEOUT:5000"
    )
    @POST("/SystemService/ShopRegister")
    fun registerStore(@FieldMap params: Map<String, String>): Observable<CloudResult<CloudStore>>

}
