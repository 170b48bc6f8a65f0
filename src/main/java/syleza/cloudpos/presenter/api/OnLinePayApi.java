/*
 * Declares three form-encoded posts to related order endpoints. All share the OnLinePayBean reply
 * type, so the caller's choice of method decides only the path hit.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean;

import java.util.Map;

public interface OnLinePayApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("LsService/AddPosSk")
    io.reactivex.Observable<CloudResult<OnLinePayBean>> addPosSk(@retrofit2.http.FieldMap Map<String,String> map);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("LsService/AddPosLs")
    io.reactivex.Observable<CloudResult<OnLinePayBean>> addPosLs(@retrofit2.http.FieldMap Map<String,String> map);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("LsService/AddPos")
    io.reactivex.Observable<CloudResult<OnLinePayBean>> addPos(@retrofit2.http.FieldMap Map<String,String> map);


}
