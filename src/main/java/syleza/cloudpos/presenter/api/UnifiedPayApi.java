/*
 * Declares four calls that all post form fields to the same gateway path. The only thing that
 * differs between them is the type the reply is parsed into. Any difference in what the server
 * does therefore has to come from the map's fields, and the caller must pick the method whose
 * reply type matches the request it builds.
 */
package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayBean;
import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayQueryBean;
import syleza.cloudpos.presenter.bean.entity.wxfacepay.WxFacePayUnifiedPayBean;

import java.util.Map;

public interface UnifiedPayApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/UnifiedPay/Gateway")
    io.reactivex.Observable<CloudUnifiedPayBean> unifiedPay(@retrofit2.http.FieldMap Map<String, String> map);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/UnifiedPay/Gateway")
    io.reactivex.Observable<CloudUnifiedPayQueryBean> unifiedPayQuery(@retrofit2.http.FieldMap Map<String, String> map);

    /**
     * Same path and encoding as unifiedPay, but the reply parses into WxFacePayUnifiedPayBean.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/UnifiedPay/Gateway")
    io.reactivex.Observable<WxFacePayUnifiedPayBean> wxFacePayUnifiedPay(@retrofit2.http.FieldMap Map<String, String> map);

    /**
     * Identical to unifiedPay in path, encoding and reply type, so the two differ only in the
     * fields the caller puts in the map.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/UnifiedPay/Gateway")
    io.reactivex.Observable<CloudUnifiedPayBean> unifiedPayRepeat(@retrofit2.http.FieldMap Map<String, String> map);
}
