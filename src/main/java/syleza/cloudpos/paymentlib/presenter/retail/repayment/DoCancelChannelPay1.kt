/*
 * Callback that hides the loading indicator at once, then either finishes the view or shows a
 * dialog saying online payment cancellation finished and asking to reopen checkout.
 */
package syleza.cloudpos.paymentlib.presenter.retail.repayment

import syleza.cloudpos.presenter.utils.AppLogger

internal class DoCancelChannelPay1(
    private val presenter: RetailRepaymentPresenter,
    private val finish: Boolean,
) : () -> Unit {
    override fun invoke() {
        AppLogger.queueInfoRecord("")

        presenter.view.dismissLoadingNow()
        if (finish) presenter.view.finish()
        else presenter.view.showToastDialog("在线支付撤单完成，请关闭当前结算界面后打开重试")
    }
}
