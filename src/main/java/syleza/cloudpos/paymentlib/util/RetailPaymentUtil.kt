/*
 * Gives the retail payment presenter one RePaymentUtil under the names that presenter uses. The
 * constructor decides which goods the bill holds, and most other members read bill, member and
 * online-order data from it or hand building, saving, checking and paying to it. The find and
 * delete helpers act on the pos tables through greenDAO. pendingPayment is the only state kept
 * here: savePaymentData sets it, and cancelPayment clears it when the cancelled payment is the
 * pending one.
 */
package syleza.cloudpos.paymentlib.util

import android.content.Intent
import io.reactivex.ObservableEmitter
import syleza.cloudpos.presenter.bean.db.Tb_userBean
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.entity.Gift
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.bean.entity.User
import syleza.cloudpos.presenter.bean.server.cloud.OnLineOrderBean
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_1_G_Bean
import syleza.cloudpos.presenter.greendao.gen.Td_pos_1_G_BeanDao
import syleza.cloudpos.presenter.greendao.gen.Td_pos_2_G_BeanDao
import syleza.cloudpos.presenter.greendao.gen.Td_pos_sk_G_BeanDao
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.payment.CouponRequester
import syleza.cloudpos.presenter.mvp.model.payment.OnLinePayRequester
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.PayTypeCache
import java.util.TreeMap
import kotlin.jvm.internal.Ref

/**
 * Payment session of the cashier (retail) screen: the bill, its member and online order are read
 * from the intent as in RePaymentUtil, which does the building, saving and paying; goods passed in
 * replace the intent's "data".
 */
class RetailPaymentUtil(intent: Intent, goods: List<Goods>?) {
    /**
     * Intent(intent) copies the intent before "data" is replaced, so the caller's intent keeps its
     * own extra; with null goods the intent is used unchanged.
     */
    private val util = RePaymentUtil(goods?.let { Intent(intent).putExtra("data", ArrayList(it)) } ?: intent)

    // The scan or face payment of the running flow, shown with a payment error
    var pendingPayment: Payment? = null
        /**
         * Only savePaymentData and cancelPayment change it.
         */
        private set

    val member: Member? get() = util.member
    val onLineMember: Member? get() = util.getOnLineMember()
    val onLineHead: OnLineOrderBean.HeadBean? get() = util.getOnLineHead()
    /**
     * Returns the same head as onLineHead.
     */
    val onLineOrderHead: OnLineOrderBean.HeadBean? get() = util.getOnLineHead()
    val isOnLineOrder: Boolean get() = util.isOnLineOrder()
    val goodsList: List<Goods> get() = util.goodsList
    val gifts: List<Gift>? get() = util.getGifts()
    val remark: String? get() = util.remark
    val userBean: Tb_userBean? get() = util.getTbUser()
    val billDh: String get() = util.billNumber
    val headRecord: Td_ls_1cBean? get() = util.getSaleHead()
    val errorMessage: String get() = util.errorTips

    // Receivable before and after the moling rule, and the amount it removes
    val totalAmount: Double get() = DoubleUtil.add(util.receivable, util.wholeDiscount)
    /**
     * With receivable 99.5 and wholeDiscount 0.5, totalAmount is 100.0, roundedTotal 99.5 and
     * moLingAmount 0.5.
     */
    val roundedTotal: Double get() = util.receivable
    val moLingAmount: Double get() = util.wholeDiscount

    fun getBillId(): String = util.getBillId()

    /**
     * Throws NullPointerException when no user is in the session.
     */
    fun getUser(): User = SessionStore.user!!

    fun buildHeadRecord(id_lsjb: String, je_cl: Double): Td_ls_1cBean = util.buildHeadBean(id_lsjb, je_cl)

    /**
     * The detail rows are built for the shop id of the cloud store.
     */
    fun buildDetailList(): List<Td_ls_2cBean> = util.buildDetails(util.getCloudStore().id_shop)

    fun saveHeadRecord(head: Td_ls_1cBean) = util.saveHead(head)

    fun insertHeadRecord(head: Td_ls_1cBean): Long = util.insertHead(head)

    fun insertDetailRecord(body: Td_ls_2cBean): Long = util.insertDetail(body)

    /**
     * greenDAO's unique() gives null when no row matches and throws when more than one does.
     */
    fun findPos1ByDh(dh: String): Td_pos_1_G_Bean? =
        TdPos1DaoProvider().queryBuilder().where(Td_pos_1_G_BeanDao.Properties.Dh.eq(dh)).unique()

    /**
     * The argument is used as the primary key, not matched against the dh column.
     */
    fun deletePos1ByDh(id: String) = TdPos1DaoProvider().deleteByKey(id)

    /**
     * Deletes in one statement, and entities already loaded into the DAO's identity scope stay
     * cached.
     */
    fun deletePos2ByBill(id: String) =
        TdPos2DaoProvider().queryBuilder().where(Td_pos_2_G_BeanDao.Properties.Id_bill.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities()

    fun deleteSkByBill(id: String) =
        TdPosSkDaoProvider().queryBuilder().where(Td_pos_sk_G_BeanDao.Properties.Id_bill.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities()

    fun checkPaymentTotal(payments: ArrayList<Payment>): Boolean = util.checkTotal(payments)

    fun recordExceptionStart(): Boolean = util.insertTsException()

    fun deleteExceptionRecord() = util.removeFromTsException()

    fun savePaymentData(payments: List<Payment>) {
        // Keeps the first face or code payment, or null when there is none, replacing whatever an
        // earlier run left.
        pendingPayment = payments.firstOrNull { PayTypeCache.isFacePay(it) || PayTypeCache.isCodePay(it) }
    }

    fun startPayFlow(payments: ArrayList<Payment>, paidAmount: Double) = util.startPay(payments, paidAmount)

    /**
     * Runs the payments again on the given stream; a retry first drops the error of the failed run.
     */
    fun startPayment(payments: ArrayList<Payment>, stream: ObservableEmitter<String>, retry: Boolean) {
        if (retry) util.errorTips = ""
        // A run started here always passes 0.0 as the paid amount, unlike startPayFlow, which
        // passes the typed amount.
        util.runPayments(payments, 0.0, stream)
    }

    /**
     * Gives up the pending scan or face payment: later failures of this flow are not reported.
     */
    fun cancelPayment(payment: Payment) {
        AppLogger.log("撤销支付：${payment.name}")
        // The flag is set on the shared RePaymentUtil, so it applies to the whole flow, not only
        // to this payment.
        util.setCancelled(true)
        // pendingPayment is cleared only when it equals the cancelled payment; any other pending
        // payment stays.
        if (pendingPayment == payment) pendingPayment = null
    }

    fun verifyCoupon(payment: Payment, attempt: Int): Pair<String, Boolean> {
        val succeeded = Ref.BooleanRef()
        val message = Ref.ObjectRef<String>().apply { element = "" }
        // The result holds whatever CouponPayObserver has written to the refs by the time
        // checkCoupon returns; until then message is empty and succeeded false.
        CouponRequester().checkCoupon(payment.coupon.couponId, billDh, CouponPayObserver(succeeded, attempt, message, this, payment))
        return message.element to succeeded.element
    }

    fun uploadPaymentTableBridge(params: TreeMap<String, String>, attempt: Int) {
        // Uses the application context, and the callback gets the attempt count and the same
        // params.
        OnLinePayRequester(AppContextHolder.appContext).queryPay(params, OnlinePayUploadCallback(attempt, params, this))
    }
}
