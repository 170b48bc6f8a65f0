package syleza.cloudpos.paymentlib.presenter.retail.repayment

import syleza.cloudpos.presenter.bean.db.Tb_payBean
import syleza.cloudpos.presenter.bean.db.Tb_spflBean
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.mvp.LoadingView

/**
 * The payment screen driven by RetailRepaymentPresenter: amounts, tender dialogs and pay types.
 */
interface RepaymentView : LoadingView {
    /** Cash received as typed on the screen; 0 when nothing was typed. */
    val paidAmount: Double

    fun showTotalAmount(amount: Double)
    fun showReceivableAmount(amount: Double)
    fun showUnpaidAmount(amount: Double)
    fun showMoLingAmount(amount: Double)
    fun showPaymentInfo(payString: String, paid: Double)
    fun showChange(change: Double)
    fun showCategoryNotAllowed(category: Tb_spflBean)
    fun showPaymentError(message: String, payment: Payment)
    fun onPayStart()
    fun startRechargePay(member: Member, remaining: Double, total: Double)
    fun startPointsPay(member: Member, remaining: Double, total: Double)
    /**
     * These amounts are passed as text, unlike the Double amounts of the other methods.
     */
    fun startBankCardPay(received: String, billDh: String)
    fun startScanPay()
    fun startFacePay(received: String)
    /**
     * cashCoupon defaults to false for Kotlin callers. Java callers must pass every argument.
     */
    fun showCouponDialog(member: Member?, goods: List<Goods>, total: Double, payable: Double, remaining: Double, billDh: String, cashCoupon: Boolean = false)

    /** The shop's pay type of the given flag_type. */
    fun getPayBean(flagType: Int): Tb_payBean
}
