/*
 * Singleton function object whose each invocation builds a new CouponRequester.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.payment.CouponRequester

/**
 * 优惠券支付接口 请求对象
 */
object CouponLoaderInitializer : () -> CouponRequester {
    override fun invoke() = CouponRequester()
}
