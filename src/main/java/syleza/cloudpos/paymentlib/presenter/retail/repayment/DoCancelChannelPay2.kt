/*
 * Failure callback taking an error text: it logs that text, hides the loading indicator at once
 * and shows a tip on the presenter's view.
 */
package syleza.cloudpos.paymentlib.presenter.retail.repayment

import syleza.cloudpos.presenter.utils.AppLogger

internal class DoCancelChannelPay2(
    private val presenter: RetailRepaymentPresenter,
) : (String) -> Unit {
    override fun invoke(errorText: String) {
        AppLogger.queueInfoRecord("" + errorText)

        presenter.view.dismissLoadingNow()
        presenter.view.showTipsNow("")
    }
}
