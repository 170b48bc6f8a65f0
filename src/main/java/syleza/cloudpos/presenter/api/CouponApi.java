package syleza.cloudpos.presenter.api;

import java.util.Map;

/**
 * Every call is form-encoded, and the map supplies all fields. Unlocking releases a coupon that
 * was locked earlier.
 */
public interface CouponApi {

    @retrofit2.v.e_2
    @retrofit2.v.o("Coupon/ConsumeById")
    io.reactivex.m<Object> consumeById(@retrofit2.v.d_2 Map<String, String> map);

    @retrofit2.v.e_2
    @retrofit2.v.o("coupon/UnLockCoupon")
    io.reactivex.m<Object> unlockCoupon(@retrofit2.v.d_2 Map<String, String> map);

    @retrofit2.v.e_2
    @retrofit2.v.o("coupon/Consume")
    io.reactivex.m<Object> consume(@retrofit2.v.d_2 Map<String, String> map);

}
