/*
 * Declares two online-order calls: one fetches the order count as OnLineCountBean, and one changes
 * an order's state.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.server.cloud.CloudResult;
import syleza.cloudpos.presenter.bean.server.cloud.OnLineCountBean;

import java.util.Map;

public interface OnLineOrderApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("LsService/QueryLsddCountNew")
    io.reactivex.Observable<CloudResult<OnLineCountBean>> queryOnlineOrderCount(@retrofit2.http.FieldMap Map<String, String> map);

    /**
     * The reply uses the raw CloudResult type, so callers see only the wrapper fields, not a typed
     * payload.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("LsService/ChangeLsddStateOperat")
    io.reactivex.Observable<CloudResult> changeOnlineOrderState(@retrofit2.http.FieldMap Map<String, String> map);

}
