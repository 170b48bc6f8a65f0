/*
 * Supplies a lambda that creates a new CouponRequester each time it runs.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.payment.CouponRequester

internal val couponLoaderFactory: () -> CouponRequester = { CouponRequester() }
