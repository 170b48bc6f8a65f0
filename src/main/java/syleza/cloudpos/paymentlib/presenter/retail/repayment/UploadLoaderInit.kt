/*
 * Factory lambda that builds a fresh OnLinePayRequester from the presenter's application on every
 * call.
 */
package syleza.cloudpos.paymentlib.presenter.retail.repayment

import syleza.cloudpos.presenter.mvp.model.payment.OnLinePayRequester

internal class UploadLoaderInit(
    private val presenter: RetailRepaymentPresenter,
) : () -> OnLinePayRequester {
    override fun invoke(): OnLinePayRequester {
        return OnLinePayRequester(presenter.application)
    }
}
