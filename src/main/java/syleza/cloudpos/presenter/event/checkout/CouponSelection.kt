/*
 * Pairs an optional discount coupon with an applied flag, both read-only outside.
 */
package syleza.cloudpos.presenter.event.checkout

import syleza.cloudpos.presenter.bean.entity.payment.DiscountCouponsBean

class CouponSelection {
    var coupon: DiscountCouponsBean? = null
        private set

    var applied: Boolean = false
        private set
}
