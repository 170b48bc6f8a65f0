/*
 * Singleton function object that creates a new CloudPaymentSubmitter on each invocation.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.payment.CloudPaymentSubmitter

/**
 * 扫码支付 接口 请求对象
 */
object ScanLoaderInitializer : () -> CloudPaymentSubmitter {
    override fun invoke() =  CloudPaymentSubmitter()
}
