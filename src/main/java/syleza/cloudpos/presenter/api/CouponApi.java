/*
 * Declares Retrofit calls for coupon operations: consume by id, unlock, and consume, each as a
 * form-encoded POST built from a map of fields. Every reply is typed as Object, so the converter
 * alone decides its runtime shape.
 */
package syleza.cloudpos.presenter.api;

import java.util.Map;

public interface CouponApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than the host root.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Coupon/ConsumeById")
    io.reactivex.Observable<Object> consumeById(@retrofit2.http.FieldMap Map<String, String> map);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("coupon/UnLockCoupon")
    io.reactivex.Observable<Object> unlockCoupon(@retrofit2.http.FieldMap Map<String, String> map);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("coupon/Consume")
    io.reactivex.Observable<Object> consume(@retrofit2.http.FieldMap Map<String, String> map);

}
