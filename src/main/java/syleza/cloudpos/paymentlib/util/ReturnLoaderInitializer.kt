/*
 * Singleton function object that creates a new PaymentSubmitterBase on each invocation.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.payment.PaymentSubmitterBase

/**
 * 退款 接口 请求对象
 */
object ReturnLoaderInitializer : () -> PaymentSubmitterBase {
    override fun invoke() = PaymentSubmitterBase()
}
