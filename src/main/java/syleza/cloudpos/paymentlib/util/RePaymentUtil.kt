/*
 * Drives the checkout of one retail sale or return described by the Intent extras: the constructor
 * reads goods, gifts, member, return flags, receivable, remark, assistant and online-order data,
 * then the caller builds the header and the detail lines and starts payment. startPay runs
 * runPayments on an IO thread, which charges each unpaid payment whose flag type has a handler and
 * blocks while scan payments are still pending. On the main thread, postBill then builds the
 * receipt rows, recomputes points, stores the bill locally and uploads it. Instance fields such as
 * saleHead, detailList, skList, billId and billNumber are shared by all these steps, so the header
 * must be built before the details, and both before payment. Failures reach the UI as an
 * OperationResultEvent, and insertTsException and removeFromTsException add and delete a record of
 * this bill in the TsException table.
 */
package syleza.cloudpos.paymentlib.util

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean
import syleza.cloudpos.presenter.bean.db.Tb_userBean
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean
import syleza.cloudpos.presenter.bean.db.Td_ls_skc_bzBean
import syleza.cloudpos.presenter.bean.db.Ts_exceptionBean
import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.bean.server.cloud.OnLineCountBean
import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayQueryBean
import syleza.cloudpos.presenter.bean.entity.Gift
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.bean.entity.User
import syleza.cloudpos.presenter.bean.entity.payment.DiscountCouponsBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.bean.server.cloud.Ls2UpdateBean
import syleza.cloudpos.presenter.bean.server.cloud.OnLineOrderBean
import com.syleza.xutils.db.sqlite.Selector
import syleza.cloudpos.presenter.dao.DbHolder
import syleza.cloudpos.presenter.dao.HistoryJbDao
import syleza.cloudpos.presenter.dao.PayConfigCache
import syleza.cloudpos.presenter.dao.ShopSpDao
import syleza.cloudpos.presenter.event.OperationResultEvent
import syleza.cloudpos.presenter.greendao.GreenDaoManager
import syleza.cloudpos.presenter.greendao.gen.Td_pos_1_G_BeanDao
import syleza.cloudpos.presenter.greendao.gen.Td_pos_2_G_BeanDao
import syleza.cloudpos.presenter.mvp.model.MemberPayModel
import syleza.cloudpos.presenter.mvp.model.OnLineCountModel
import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.mvp.model.PosParamStore
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.sysinfo.CloudCheckModel
import syleza.cloudpos.presenter.mvp.model.sysinfo.LoginModel
import syleza.cloudpos.presenter.mvp.model.sysinfo.RepaidCardPaymentModel
import syleza.cloudpos.presenter.mvp.model.payment.CloudPaymentSubmitter
import syleza.cloudpos.presenter.mvp.model.payment.CouponRequester
import syleza.cloudpos.presenter.mvp.model.payment.OnLinePayRequester
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.DeviceInfo
import syleza.cloudpos.presenter.utils.DateUtils
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.JsonUtils
import syleza.cloudpos.presenter.utils.MoLingUtils
import syleza.cloudpos.presenter.utils.PayTypeCache
import syleza.cloudpos.presenter.utils.PromotionPriceUtils
import syleza.cloudpos.presenter.utils.SerialNoUtils
import syleza.cloudpos.presenter.utils.UuidGenerator
import syleza.cloudpos.presenter.utils.cleanup.BeanConverter
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyCollection
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import syleza.cloudpos.presenter.memberpoints.MemberPointCalculator
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One instance serves one bill: billId and the first billNumber are generated at construction, and
 * the Intent is read only during init. maxRetryCount bounds how many pending query answers
 * queryUnionState follows before handing over to retryQueryState. With the default Int.MAX_VALUE,
 * ++retryCount can never exceed it.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class RePaymentUtil(
    private var intent: Intent,
    private val maxRetryCount: Int = Int.MAX_VALUE
) {

    /**
     * Read from the isOnLineOrder extra. When it is true, buildHeadBean links the header to
     * onLineHead, and runPayments confirms the online order after every charge has succeeded.
     */
    private var isOnLineOrder = false
    /**
     * Member carried by an online order. It is only stored and exposed through getters, and it is
     * kept apart from member.
     */
    private var onLineMember: Member? = null
    /**
     * Coupon rebuilt from the isBillReturnsCoupon JSON on a bill return. It stays null if that
     * JSON fails to parse.
     */
    private var discountCoupon: DiscountCouponsBean? = null
    /**
     * Row written by insertTsException and deleted by removeFromTsException. The write happens
     * inside a coroutine, so right after insertTsException returns this field may still hold the
     * previous row.
     */
    private var tsException: Ts_exceptionBean? = null
    private var isCouponUsed = false
    /**
     * Extra bill-level discount set by the screen through setExtraDiscount or yh. buildHeadBean
     * copies it into je_yhzd, and buildDetails later overwrites that field with wholeDiscount.
     */
    private var extraDiscount = 0.0
    /**
     * Header built by buildHeadBean. buildDetails, buildSkList, postBill and checkTotal all read
     * it, and most of them dereference it with !!, so it must be built first.
     */
    private var saleHead: Td_ls_1cBean? = null
    /**
     * Lines built by buildDetails. buildSkList may recompute their points, and buildOnlineUpdates
     * writes the allocated coupon and points amounts back into them.
     */
    private var detailList: List<Td_ls_2cBean>? = null
    /**
     * Receipt rows, built in postBill only after every payment has succeeded. During a payment run
     * it is still null, so handleAggregateResult finds no row to tag with a transaction id.
     */
    private var skList: List<Td_ls_skcBean>? = null
    /**
     * Written by the UI thread through setCancelled and read by the polling code on an IO thread,
     * hence volatile. Polling checks it only on pending answers, and onPayError checks it too.
     */
    @Volatile
    private var cancelled = false
    /**
     * Amount cut from the raw receivable by the rounding rule in parseReceivable. buildDetails
     * stores it as the header's je_yhzd.
     */
    var wholeDiscount = 0.0
        private set
    /**
     * Counts the pending answers followed by queryUnionState. It is reset to 0 before each polling
     * run, in handleAggregateResult and in retryQueryState.
     */
    private var retryCount = 0
    /**
     * Decides whether retryQueryState queries again after its wait or reports the limit message.
     */
    private var canRetry = false
    /**
     * Counts the sleeps in retryQueryState's wait loop. queryUnionState resets it to 0 just before
     * entering that loop.
     */
    private var pollCount = 0
    /**
     * Amount to collect: the Intent value after the rounding rule. An online order's je_ys
     * replaces it, because parseOnlineOrder runs after parseReceivable.
     */
    var receivable = 0.0
        private set
    private var giftList: List<Gift>? = null
    private var isReturn = false
    private var isBillReturn = false
    var member: Member? = null
        private set
    var remark: String? = null
        private set
    /**
     * Assistant chosen on the screen. When present, its id is used for id_jbr instead of the
     * logged-in user's, both in the header and in the upload parameters.
     */
    private var tbUser: Tb_userBean? = null
    private var onLineHead: OnLineOrderBean.HeadBean? = null

    private val appContext: PresenterApplication = AppContextHolder.appContext
    /**
     * The loaders are lazy, so a sale that never uses a payment kind never creates that kind's
     * loader.
     */
    private val czkLoader by lazy { RepaidCardPaymentModel() }
    private val scoreLoader by lazy { MemberPayModel() }
    private val couponLoader by lazy { CouponRequester() }
    private val scanLoader by lazy { CloudPaymentSubmitter() }
    private val rechargeLoader by lazy { CloudCheckModel() }
    private val onlineOrderLoader by lazy { OnLineCountModel() }
    /**
     * greenDAO tables written by saveHead, saveDetail, insertHead and insertDetail. These are
     * separate from the DbHolder database that saveToDb and the TsException record use.
     */
    private val mTdPos1Dao: Td_pos_1_G_BeanDao by lazy { GreenDaoManager.daoSession.tdPos1GBeanDao }
    private val mTdPos2Dao: Td_pos_2_G_BeanDao by lazy { GreenDaoManager.daoSession.tdPos2GBeanDao }

    var goodsList: List<Goods> = ArrayList()
        private set
    /**
     * Fixed for the life of the instance. It is the header id, the bill id sent with points and
     * stored-value charges, the TsException bill id, and the key whose lines saveToDb replaces.
     */
    private val billId: String = UuidGenerator.generateUuid()
    /**
     * Original bill id for a return. buildHeadBean uses it as id_bill_origin only when isReturn
     * and isBillReturn are both true.
     */
    private var turnoverId: String? = ""
    /**
     * While non-empty, runPayments refuses to start. onPayError fills it with the message shown to
     * the user, so after one failure every later run on this instance aborts unless something
     * clears it.
     */
    internal var errorTips = ""
    private var discountRate = 1.0
    /**
     * Serial number generated at construction. An online order replaces it with the order's dh,
     * both in parseOnlineOrder and again in buildHeadBean.
     */
    var billNumber: String = SerialNoUtils.buildSerialNo(appContext)
        private set
    /**
     * Both session values are dereferenced with !!, so constructing this class before the session
     * holds a store and a user throws.
     */
    private val cloudStore: CloudStore = SessionStore.cloudStore!!
    private val user: User = SessionStore.user!!
    private var ready = true
    /**
     * Set to true at the end of init. retryQueryState's wait loop runs while it is true and sets
     * it to false after its sixth sleep.
     */
    private var polling: Boolean

    init {
        // The order matters. parseGoods runs first and throws if the data extra is missing.
        // parseOnlineOrder runs after parseReceivable, so an online order's je_ys replaces the
        // rounded receivable.
        parseGoods()
        parseGifts()
        parseMember()
        parseReturnFlags()
        parseReceivable()
        parseRemark()
        parseTbUser()
        parseOnlineOrder()
        polling = true
    }

    // Scan-type payments (11, 5, 4, 10) are moved to the end of the list
    private fun comparePayments(payment: Payment, other: Payment): Int {
        // Non-scan payments compare equal, and sortWith keeps equal elements in their entered
        // order. Stored-value, points and coupon charges therefore keep their sequence and run
        // before any scan charge.
        val flagType = payment.type.flag_type
        if (flagType == 11 || flagType == 5 || flagType == 4 || flagType == 10) {
            return 1
        }
        val otherFlagType = other.type.flag_type
        if (otherFlagType == 11 || otherFlagType == 5 || otherFlagType == 4 || otherFlagType == 10) {
            return -1
        }
        return 0
    }

    private fun sortPayments(pays: ArrayList<Payment>) {
        pays.sortWith { payment1, payment2 ->
            comparePayments(payment1, payment2)
        }
    }

    // Spreads coupon and points payments over the detail lines in proportion to je_ys
    private fun buildOnlineUpdates(pays: ArrayList<Payment>): List<Ls2UpdateBean> {
        // Starts with one entry per detail line, carrying its points (jf_sp, jf_yd) and a zero
        // allocation, so the upload gets the points even when nothing is allocated. An empty
        // payment list returns no entries at all.
        val updateList = ArrayList<Ls2UpdateBean>()
        if (pays.isEmpty()) return updateList

        detailList?.forEach { detail ->
            updateList.add(Ls2UpdateBean(detail.id, 0.0, detail.jf_sp.toDouble(), detail.jf_yd.toDouble()))
        }

        // Allocation is turned off when the payyhfp parameter is 0. A bill paid by a single
        // payment of flag type 8 is also left unallocated.
        if (ParamStore.getIntParam("payyhfp") == 0) return updateList

        if (pays.size == 1 && pays.first().type?.flag_type == 8) return updateList

        // Sums the payments of flag types 6, 7 and 77, the types that runPayments sends to
        // payCoupon and payByScore.
        var jePayYh = 0.0
        for (payment in pays) {
            val flagType = payment.type?.flag_type
            if (flagType == 6 || flagType == 7 || flagType == 77) {
                jePayYh = DoubleUtil.add(jePayYh, payment.amount).toDouble()
            }
        }

        if (jePayYh == 0.0) return updateList

        // Lines whose je_ys is null or zero get no share and keep the zero set in the first pass.
        val validDetails = detailList?.filter { it.je_ys != null && it.je_ys != 0.0 }
        if (validDetails == null || validDetails.isEmpty()) return updateList

        var jeYsSum = 0.0
        validDetails.forEach { detail ->
            jeYsSum = DoubleUtil.add(detail.je_ys, jeYsSum).toDouble()
        }

        // A zero total returns before the ratio below would divide by it.
        if (jeYsSum == 0.0) return updateList

        var jePayYhFt = 0.0
        // Worked example, assuming the default rounding keeps two decimals: coupons of 10.00 over
        // three lines with je_ys 10, 10 and 10 give 3.33 and 3.33 by ratio. The last line takes 10
        // - 6.66 = 3.34, so the shares add up to jePayYh.
        validDetails.forEachIndexed { index, detail ->
            val jeSpFtYh: Double
            if (validDetails.lastIndex == index) {
                val formattedRemaining = DecimalUtils.formatDefault(DoubleUtil.sub(jePayYh, jePayYhFt).toString())
                jeSpFtYh = formattedRemaining.toDouble()
            } else {
                val rawAllocation = DoubleUtil.mul(DoubleUtil.divide(detail.je_ys, jeYsSum), jePayYh).toDouble()
                jeSpFtYh = DecimalUtils.roundDefaultDouble(rawAllocation)
                jePayYhFt = DoubleUtil.add(jePayYhFt, jeSpFtYh).toDouble()
            }

            // Writes the share into both the upload entry and the line itself, then persists the
            // line through greenDAO.
            updateList.find { it.id == detail.id }?.jepay_yh_fp = jeSpFtYh
            detail.je_payyh_fp = jeSpFtYh

            saveDetail(detail)
        }

        return updateList
    }

    /**
     * Every cast here is non-null, so a missing headBean or onLineMember extra throws into the
     * empty catch. Fields assigned before the throw keep their values. For an ordinary sale this
     * leaves onLineHead null and leaves receivable and billNumber untouched.
     */
    private fun parseOnlineOrder() {
        try {
            isOnLineOrder = intent.getBooleanExtra("isOnLineOrder", false)
            onLineHead = intent.getSerializableExtra("headBean") as OnLineOrderBean.HeadBean
            onLineMember = intent.getSerializableExtra("onLineMember") as Member
            receivable = onLineHead?.je_ys ?: receivable
            billNumber = onLineHead?.dh!!
        } catch (e: Exception) {
        }
    }

    // Waits while a poll is still running, then repeats the query if allowed
    @SuppressLint("CheckResult")
    private fun retryQueryState(payment: Payment, unionId: String): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        var isSuccess = false
        val errorMsg: String
        // Blocks the calling IO thread for 1.5 s per pass. With pollCount reset to 0 by
        // queryUnionState, the sixth pass raises pollCount to 6, which exceeds 5 and ends the loop
        // after about 9 seconds. If polling is already false, there is no wait.
        while (polling) {
            Thread.sleep(1500L)
            if (++pollCount > 5) {
                polling = false
            }
        }
        // When a retry is allowed, polling is re-armed and retryCount reset, so the fresh
        // queryUnionState run gets a full retry budget. Otherwise the result is a failure carrying
        // the limit message.
        if (canRetry) {
            retryCount = 0
            polling = true
            val queryResult = queryUnionState(payment, unionId)
            isSuccess = queryResult["RESULT_BOOLEAN"] as Boolean
            errorMsg = queryResult["ERROR_STRING"] as String
        } else {
            AppLogger.log("聚合支付 支付失败 轮询次数超过限制")
            errorMsg = "轮询次数超过限制"
        }
        result["RESULT_BOOLEAN"] = isSuccess
        result["ERROR_STRING"] = errorMsg
        return result
    }

    private fun buildBzList(skList: List<Td_ls_skcBean>?): List<Td_ls_skc_bzBean> {
        // Copies each receipt row field by field into the form sent as sk_data, and adds the bill
        // remark as bz on every row. A null list gives an empty list.
        val result = ArrayList<Td_ls_skc_bzBean>()
        skList?.forEach { sk ->
            val bz = Td_ls_skc_bzBean()
            bz.id_shop = sk.id_shop
            bz.id = sk.id
            bz.id_bill = sk.id_bill
            bz.xh = sk.xh
            bz.id_pay = sk.id_pay
            bz.je = sk.je
            bz.flag_sk = sk.flag_sk
            bz.dh_pay = sk.dh_pay
            bz.id_hy = sk.id_hy
            bz.membercard = sk.membercard
            bz.je_ye = sk.je_ye
            bz.rq_create = sk.rq_create
            bz.id_yhq = sk.id_yhq
            bz.bm_yhq = sk.bm_yhq
            bz.bz = remark
            result.add(bz)
        }
        return result
    }

    /**
     * Sends the sale's number, date, receivable, received amount, member and lines through
     * couponLoader after the upload has been started. Any exception is logged and swallowed, so a
     * failure here never reaches onPayError.
     */
    private fun reportSaleRecord() {
        try {
            couponLoader.uploadOrder(
                saleHead!!.dh,
                saleHead!!.rq!!,
                saleHead!!.je_ys.toString(),
                saleHead!!.je_ss.toString(),
                member,
                detailList
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message)
        }
    }

    /**
     * Spends points equal to the payment amount. It passes billId, the bill type and number, the
     * formatted receivable, and the member password after LoginModel.encryptPassword.
     * IntegralPaySubscriber fills the two refs, which are read as soon as submitIntegral returns.
     */
    private fun payByScore(payment: Payment): HashMap<String, Any> {
        val isSuccess = Ref.BooleanRef()
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        scoreLoader.submitIntegral(
            member?.id.toString(),
            payment.amount.toString(),
            billId,
            saleHead!!.bm_djlx,
            LoginModel.encryptPassword(member?.password),
            "积分抵现",
            saleHead!!.dh,
            DecimalUtils.formatDefault(saleHead!!.je_ys.toString()),
            IntegralPaySubscriber(isSuccess, errorMsg, this)
        )
        val result = HashMap<String, Any>()
        result["RESULT_BOOLEAN"] = isSuccess.element
        result["ERROR_STRING"] = errorMsg.element
        return result
    }

    /**
     * On a bill return the coupon is accepted without asking the server. Otherwise checkCoupon
     * validates it against billNumber, and any onNext counts as success. The locals are read right
     * after checkCoupon returns, so only callbacks delivered before then count.
     */
    private fun payCoupon(payment: Payment): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        var isSuccess = false
        var errorMsg = ""
        if (!isBillReturn) {
            couponLoader.checkCoupon(payment.coupon.couponId, billNumber, object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Any) {
                    isSuccess = true
                }
                override fun onError(e: Throwable) {
                    isSuccess = false
                    errorMsg = e.message.toString()
                }
                override fun onComplete() {}
            })
        } else {
            isSuccess = true
        }
        result["RESULT_BOOLEAN"] = isSuccess
        result["ERROR_STRING"] = errorMsg
        return result
    }

    /**
     * Face payment sends the amount as an integer count of hundredths: toInt truncates
     * DoubleUtil.mul's result, so 12.34 becomes 1234. FacePayObserver fills the refs that are read
     * on return.
     */
    private fun payWechatFace(payment: Payment): Map<String, Any> {
        val result = HashMap<String, Any>()
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        val isSuccess = Ref.BooleanRef()
        scanLoader.facePay(
            billNumber,
            DoubleUtil.mul(payment.amount, 100.0).toInt(),
            payment.scanCode,
            payment.wxOpenId,
            goodsList,
            FacePayObserver(isSuccess, errorMsg)
        )
        result["RESULT_BOOLEAN"] = isSuccess.element
        result["ERROR_STRING"] = errorMsg.element
        return result
    }

    /**
     * Rounds the magnitude and then restores the sign, so a negative share rounds as the mirror of
     * its positive value: roundMoney(-x) equals -roundMoney(x).
     */
    private fun roundMoney(value: Double): Double {
        return if (value >= 0.0) {
            DecimalUtils.roundDefaultDouble(value)
        } else {
            DoubleUtil.mul(DecimalUtils.roundDefaultDouble(DoubleUtil.mul(value, -1.0).toDouble()), -1.0).toDouble()
        }
    }

    /**
     * Confirms the order in onLineHead. Bill types WD001, WD002, WD007 and WD020 send completed;
     * any other type, or a missing header, sends confirmok. Success is any onNext delivered before
     * queryOnLineCount returns.
     */
    private fun submitOnlineOrder(): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        var isSuccess = false
        var errorMsg = ""
        val params = TreeMap<String, String>()
        params["id"] = onLineHead?.id ?: ""
        params["op_type"] = when (onLineHead?.bm_djlx ?: "") {
            "WD001", "WD002", "WD007", "WD020" -> "completed"
            else -> "confirmok"
        }
        onlineOrderLoader.queryOnLineCount(params, object : Observer<CloudResult<OnLineCountBean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: CloudResult<OnLineCountBean>) {
                isSuccess = true
            }
            override fun onError(e: Throwable) {
                isSuccess = false
                errorMsg = e.message.toString()
            }
            override fun onComplete() {}
        })
        result["RESULT_BOOLEAN"] = isSuccess
        result["ERROR_STRING"] = errorMsg
        return result
    }

    /**
     * Runs inside Observable.create on an IO thread, so every Throwable thrown here reaches
     * onPayError, and the final onNext reaches onPayComplete. A non-empty errorTips from an
     * earlier failure aborts at once with the marker message ErrorTips, which onPayError
     * recognises; it then keeps the earlier text.
     */
    internal fun runPayments(pays: ArrayList<Payment>, retValue: Double, emitter: ObservableEmitter<String>) {
        if (!TextUtils.isEmpty(errorTips)) {
            pays.clear()
            throw Throwable("ErrorTips")
        }

        // A positive retValue is first deposited to the member through payMemberZero. A failed
        // deposit stops the run only if the list holds a payment of flag type 1; that payment is
        // removed before the throw. Otherwise charging continues.
        if (retValue > 0.0) {
            val ans = payMemberZero(retValue)
            val ok = ans["RESULT_BOOLEAN"] as Boolean
            val rec = ans["ERROR_STRING"] as String
            if (!ok) {
                for (payment in pays) {
                    if (payment.type.flag_type == 1) {
                        pays.remove(payment)
                        throw Throwable("会员存零失败($rec)")
                    }
                }
            }
        }

        // The list is sorted in place, and buildSkList later numbers the receipt rows in this
        // order. A payment is charged only while isPayed is false and is marked paid right after
        // success, so a later run over the same list skips it. A failed payment is removed from
        // the caller's list before the throw.
        sortPayments(pays)
        for (payment in pays) {
            val flagType = payment.type.flag_type
            if (flagType == 3) {
                if (!payment.isPayed) {
                    AppLogger.log("储值卡----------------------- start")
                    val ans = payStoredValue(payment.amount.toString())
                    val ok = ans["RESULT_BOOLEAN"] as Boolean
                    val rec = ans["ERROR_STRING"] as String
                    if (!ok) {
                        pays.remove(payment)
                        throw Throwable("储值卡支付失败($rec)")
                    }
                    payment.isPayed = true
                    AppLogger.log("储值卡----------------------- end")
                }
            } else if (flagType == 7) {
                if (!payment.isPayed) {
                    AppLogger.log("积分----------------------- start")
                    val ans = payByScore(payment)
                    val ok = ans["RESULT_BOOLEAN"] as Boolean
                    val rec = ans["ERROR_STRING"] as String
                    if (!ok) {
                        pays.remove(payment)
                        throw Throwable("积分抵现支付失败($rec)")
                    }
                    payment.isPayed = true
                    AppLogger.log("积分----------------------- end")
                }
            } else if (flagType == 6 || flagType == 77) {
                if (!payment.isPayed) {
                    AppLogger.log("优惠券----------------------- start")
                    val ans = payCoupon(payment)
                    val ok = ans["RESULT_BOOLEAN"] as Boolean
                    val rec = ans["ERROR_STRING"] as String
                    if (!ok) {
                        pays.remove(payment)
                        throw Throwable("优惠券支付失败($rec)")
                    }
                    payment.isPayed = true
                    AppLogger.log("优惠券----------------------- end")
                }
            } else if (flagType == 5 || flagType == 4 || flagType == 10) {
                // Flag types 4 and 5 can be configured as record-only. Such a payment is not
                // charged, and it is not marked paid either.
                val skip = if (payment.type.flag_type == 4 && PayConfigCache.isParamEnabled("pay_alipay_onlyrecord")) {
                    AppLogger.log("聚合支付 支付宝记账")
                    true
                } else if (payment.type.flag_type == 5 && PayConfigCache.isParamEnabled("pay_wx_onlyrecord")) {
                    AppLogger.log("聚合支付 微信记账")
                    true
                } else false
                if (!skip) {
                    if (!payment.isPayed) {
                        AppLogger.log("聚合支付----------------------- start")
                        val ans = payAggregate(payment)
                        val ok = ans["RESULT_BOOLEAN"] as Boolean
                        val rec = ans["ERROR_STRING"] as String
                        if (!ok) {
                            pays.remove(payment)
                            throw Throwable("扫码支付失败($rec)")
                        }
                        payment.isPayed = true
                        AppLogger.log("聚合支付----------------------- end")
                    }
                }
            } else if (flagType == 11) {
                if (!payment.isPayed) {
                    AppLogger.log("微信扫脸支付----------------------- start")
                    val ans = payWechatFace(payment)
                    val rec = ans["ERROR_STRING"] as String
                    val ok = ans["RESULT_BOOLEAN"] as Boolean
                    // Unlike the other kinds, the face-pay result is also posted to the UI as an
                    // OperationResultEvent, on both success and failure. On failure its message is
                    // thrown without a prefix.
                    if (!ok) {
                        pays.remove(payment)
                        EventBusUtils.post(OperationResultEvent(false, rec))
                        throw Throwable(rec)
                    } else {
                        payment.isPayed = true
                        EventBusUtils.post(OperationResultEvent(true))
                        AppLogger.log("微信扫脸支付----------------------- end")
                    }
                }
            }
        }

        // The online order is confirmed only after every charge has succeeded. If confirmation
        // fails, the first payment of flag type 88 is removed and the run fails, while the
        // payments already charged stay marked paid.
        if (isOnLineOrder) {
            AppLogger.log("网上订单----------------------- start")
            val ans = submitOnlineOrder()
            val ok = ans["RESULT_BOOLEAN"] as Boolean
            val rec = ans["ERROR_STRING"] as String
            if (!ok) {
                for (payment in pays) {
                    if (payment.type.flag_type == 88) {
                        pays.remove(payment)
                        break
                    }
                }
                throw Throwable("网上订单接单失败：$rec")
            }
            AppLogger.log("网上订单----------------------- end")
        }

        // Emits the single value that triggers onPayComplete on the main thread.
        emitter.onNext("")
    }

    /**
     * Runs on the main thread after every charge has succeeded. postBill does the local save and
     * the upload.
     */
    private fun onPayComplete(pays: ArrayList<Payment>, evt: String) {
        postBill(pays)
        AppLogger.log("支付结束 ----------------- ")
        AppLogger.log("----------------------------------------------")
    }

    /**
     * Rounds the magnitude so that positive and negative amounts of the same size round to
     * mirrored values.
     */
    private fun roundAmount(amount: Double): Double {
        return if (amount > 0.0) {
            DecimalUtils.roundDefaultDouble(amount)
        } else {
            DecimalUtils.roundDefaultDouble(amount * -1) * -1
        }
    }

    /**
     * After the user cancels, only the stack trace is printed and nothing is posted. Otherwise the
     * ErrorTips marker keeps the message stored earlier, while any other error replaces errorTips
     * with a retry prompt plus its message; the failure is then posted as an OperationResultEvent.
     */
    private fun onPayError(err: Throwable) {
        err.printStackTrace()
        if (!cancelled) {
            if ("ErrorTips" != err.message) {
                errorTips = "支付异常，请关闭当前结算界面后打开重试，错误信息 ：" + err.message
            }
            EventBusUtils.post(OperationResultEvent(false, errorTips))
            AppLogger.log("支付结束 异常($errorTips)")
            AppLogger.log("----------------------------------------------")
        }
    }

    private fun roundToCent(value: Double): Double {
        return DecimalUtils.roundDefaultDouble(value)
    }

    /**
     * Charges the stored-value card with the amount string, against billId and billNumber.
     * StoredCardPaySubscriber fills the refs, which are read as soon as payRepaidCard returns.
     */
    private fun payStoredValue(amount: String): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        val isSuccess = Ref.BooleanRef()
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        czkLoader.payRepaidCard(member, billId, billNumber, amount, StoredCardPaySubscriber(errorMsg, isSuccess, this))
        result["RESULT_BOOLEAN"] = isSuccess.element
        result["ERROR_STRING"] = errorMsg.element
        return result
    }

    /**
     * Flips the sign of the money and quantity fields in the return copies.
     */
    private fun negate(net: Double): Double {
        return DoubleUtil.mul(net, -1.0).toDouble()
    }

    /**
     * Deposits retValue to the member as a separate record tied to this sale through dh_origin,
     * id_bill_origin and the fixed origin type LS010. member is dereferenced with !!, so a
     * positive retValue requires a member. The TreeMap keeps the parameters in key order.
     */
    private fun payMemberZero(retValue: Double): HashMap<String, Any> {
        AppLogger.log("会员存零----------------------- start")
        val result = HashMap<String, Any>()
        val isSuccess = Ref.BooleanRef()
        val errorMsg = Ref.ObjectRef<String>().apply { element = "" }
        val params = TreeMap<String, String>()
        params["id_hy"] = member!!.id
        params["rq"] = DateUtils.currentDateTime()
        params["je"] = retValue.toString()
        params["id_create"] = user.getId()
        params["dh_origin"] = billNumber
        params["bz"] = remark ?: ""
        params["id_bill_origin"] = billId
        params["bm_djlx_origin"] = "LS010"
        rechargeLoader.submitCheck(params, MemberZeroObserver(errorMsg, isSuccess))
        AppLogger.log("会员存零----------------------- end")
        result["RESULT_BOOLEAN"] = isSuccess.element
        result["ERROR_STRING"] = errorMsg.element
        return result
    }

    /**
     * First checks that the shop's channel configuration has the merchant field for the payment's
     * flag type (10, 5, 4 or 66). Any other flag type leaves isSuccess false with an empty
     * message, and nothing is charged. The amount goes out as hundredths through roundToInt, so
     * 0.29 * 100 = 28.999999999999996 still becomes 29.
     */
    private fun payAggregate(payment: Payment): HashMap<String, Any> {
        val config = PayConfigCache.getChannelPayConfig(cloudStore.id_shop)
        val result = HashMap<String, Any>()
        var errorMsg = ""
        var isSuccess = false
        when (payment.type.flag_type) {
            10 -> {
                AppLogger.log("聚合支付 云闪付支付）")
                isSuccess = config.unionMchId.isNotEmptyText()
                if (!isSuccess) {
                    errorMsg = "云闪付 商户配置信息不正确"
                    AppLogger.log("云闪付 商户配置信息不正确")
                }
            }
            5 -> {
                AppLogger.log("聚合支付 微信支付）")
                isSuccess = config.childMchID.isNotEmptyText()
                if (!isSuccess) {
                    errorMsg = "微信 商户配置信息不正确"
                    AppLogger.log("微信 商户配置信息不正确")
                }
            }
            4 -> {
                AppLogger.log("聚合支付 支付宝支付）")
                isSuccess = config.aliPayPartner.isNotEmptyText()
                if (!isSuccess) {
                    errorMsg = "支付宝 商户配置信息不正确"
                    AppLogger.log("支付宝 商户配置信息不正确")
                }
            }
            66 -> {
                AppLogger.log("聚合支付 数字人民币支付）")
                isSuccess = config.ecnyMchId.isNotEmptyText()
                if (!isSuccess) {
                    errorMsg = " 数字人民币 商户配置信息不正确"
                    AppLogger.log(" 数字人民币 商户配置信息不正确")
                }
            }
        }
        if (isSuccess) {
            scanLoader.pay(
                payment,
                billNumber,
                (payment.amount * 100).roundToInt(),
                payment.scanCode,
                goodsList,
                { bean: CloudUnifiedPayBean ->
                    val payResult = handleAggregateResult(payment, bean)
                    // handleAggregateResult may poll before it returns. isSuccess and errorMsg
                    // hold whatever was set before scanLoader.pay returned.
                    isSuccess = payResult["RESULT_BOOLEAN"] as Boolean
                    errorMsg = payResult["ERROR_STRING"] as String
                },
                { e: Throwable ->
                    AppLogger.log("聚合支付 支付失败（" + e.message + "）")
                    e.printStackTrace()
                    isSuccess = false
                    errorMsg = "支付失败：" + e.message
                }
            )
        }
        result["RESULT_BOOLEAN"] = isSuccess
        result["ERROR_STRING"] = errorMsg
        return result
    }

    /**
     * Returns at once; the outcome arrives later on the main thread as onPayComplete or
     * onPayError. Cancellation goes through setCancelled, which the polling code checks.
     */
    fun startPay(pays: ArrayList<Payment>, retValue: Double) {
        AppLogger.log("开始支付 ----------------- ")
        Observable.create<String> { runPayments(pays, retValue, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPayComplete(pays, it) }, { onPayError(it) })
    }

    /**
     * Deletes the recorded row in a GlobalScope coroutine without waiting for it and without
     * clearing tsException.
     */
    fun removeFromTsException() {
        val old = tsException
        if (old != null) {
            GlobalScope.launch { DbHolder.getDb().delete(old) }
        }
    }

    /**
     * Builds the header from session, shop and screen state and stores it in saleHead.
     * buildDetails fills the totals later. je_ss set here is a placeholder that createLsHeader and
     * buildSkList replace.
     */
    fun buildHeadBean(id_lsjb: String, je_cl: Double): Td_ls_1cBean {
        val dateStr = DateUtils.currentDateTime()
        val bean = Td_ls_1cBean()
        bean.rq = dateStr
        bean.rq_create = dateStr
        bean.id_shop = cloudStore.id_shop
        bean.id = billId
        bean.bm_djlx = if (isReturn) "LS020" else "LS010"
        if (!TextUtils.isEmpty(remark)) bean.bz = remark
        // Only a return from an earlier bill records that bill's id. An online order overwrites it
        // below with the order id.
        bean.id_bill_origin = if (isReturn && isBillReturn) turnoverId else ""
        bean.id_hy = if (member == null) "" else member!!.id
        var jbr = ""
        if (tbUser != null) jbr = tbUser!!.getId()
        else if (AppSettings.showAssistant) jbr = user.id
        bean.id_jbr = jbr
        bean.id_lsjb = id_lsjb
        bean.id_lszd = cloudStore.id_terminal
        bean.id_user = user.id
        bean.je_cl = je_cl
        bean.je_ss = roundAmount(0.0)
        // An online order links the header to the order and takes the order's number. onLineHead
        // must be non-null here because of the !!.
        if (isOnLineOrder) {
            bean.id_bill_origin = onLineHead?.id
            bean.bm_djlx_origin = onLineHead?.bm_djlx
            billNumber = onLineHead?.dh!!
        }
        bean.dh = billNumber
        bean.zk = discountRate
        bean.je_yhzd = extraDiscount
        bean.softversion = DeviceInfo.versionName
        saleHead = bean
        return bean
    }

    /**
     * Unchecked cast with no catch, so a missing data extra makes the constructor throw.
     */
    private fun parseGoods() {
        goodsList = intent.getSerializableExtra("data") as List<Goods>
    }

    /**
     * A gifts extra that is not a List leaves giftList null. The cast of its elements is
     * unchecked.
     */
    private fun parseGifts() {
        try {
            val gifts = intent.getSerializableExtra("gifts")
            giftList = if (gifts is List<*>) gifts as List<Gift> else null
        } catch (e: Exception) {
            AppLogger.logWarning("giftList is null")
        }
    }

    /**
     * A missing member extra is caught and leaves member null. The rest of the code then treats
     * the sale as having no member.
     */
    private fun parseMember() {
        try {
            member = intent.getSerializableExtra("member") as Member
        } catch (e: Exception) {
            AppLogger.logWarning("member in null")
        }
    }

    /**
     * The coupon JSON is read only for a return from an earlier bill. isCouponUsed is set as soon
     * as the JSON is non-empty, even if parsing then fails and discountCoupon ends up null.
     */
    private fun parseReturnFlags() {
        isReturn = intent.getBooleanExtra("isReturns", false)
        isBillReturn = intent.getBooleanExtra("isBillReturns", false)
        turnoverId = intent.getStringExtra("turnoverId")
        if (isBillReturn) {
            val s = intent.getStringExtra("isBillReturnsCoupon")
            if (!TextUtils.isEmpty(s)) {
                isCouponUsed = true
                try {
                    val coupon = JsonUtils.fromJson(s, Td_ls_skcBean::class.java)
                    discountCoupon = DiscountCouponsBean().also {
                        it.couponId = coupon.id_yhq
                        it.je_use = coupon.je.toDouble()
                        it.idPay = coupon.id_pay
                    }
                } catch (e: Exception) {
                    discountCoupon = null
                }
            }
        }
    }

    /**
     * When posMl is 0, the receivable is kept as given and nothing is cut. Otherwise MoLingUtils
     * removes the fraction selected by that setting, and the difference becomes wholeDiscount. For
     * instance, if 12.37 were cut to 12.30, wholeDiscount would be 0.07, which buildDetails adds
     * to the bill discount.
     */
    private fun parseReceivable() {
        val rawValue = intent.getDoubleExtra("receivable", 0.0)
        val ml = PosParamStore.posMl
        if (ml == 0) {
            receivable = rawValue
            wholeDiscount = 0.0
        } else {
            receivable = DecimalUtils.roundDefaultDouble(MoLingUtils.removeFraction(MoLingUtils.flagOf(ml), rawValue))
            wholeDiscount = DecimalUtils.roundDefaultDouble(DoubleUtil.sub(rawValue, receivable).toDouble())
        }
    }

    /**
     * Nullable cast, so a missing extra gives null instead of an exception.
     */
    private fun parseTbUser() {
        tbUser = intent.getSerializableExtra("Tb_userBean") as Tb_userBean?
    }

    private fun parseRemark() {
        remark = intent.getStringExtra("remark")
    }

    /**
     * Builds the negated copies stored for a return: amounts, discounts, points and quantities
     * change sign. A line of 2 units worth 20 is therefore stored as -2 units and -20.
     */
    private fun cloneList(details: List<Td_ls_2cBean>): ArrayList<Td_ls_2cBean> {
        val copies = ArrayList<Td_ls_2cBean>()
        for (d in details) {
            val c = d.clone()
            c.je = negate(c.je.toDouble())
            c.je_yh = negate(c.je_yh.toDouble())
            c.je_yh_cx = negate(c.je_yh_cx.toDouble())
            c.je_yh_cx_zsz = negate(c.je_yh_cx_zsz.toDouble())
            c.je_yh_fp = negate(c.je_yh_fp.toDouble())
            c.je_yh_total = negate(c.je_yh_total.toDouble())
            c.je_ys = negate(c.je_ys.toDouble())
            c.je_zk = negate(c.je_zk.toDouble())
            c.jf_yd = negate(c.jf_yd.toDouble())
            c.sl = negate(c.sl.toDouble())
            c.sl_cx = negate(c.sl_cx.toDouble())
            c.sl_cx_zsz = negate(c.sl_cx_zsz.toDouble())
            copies.add(c)
        }
        return copies
    }

    /**
     * Header counterpart of cloneList. saveToDb, saveHead and insertHead apply it when isReturn is
     * true.
     */
    private fun cloneHeadBean(head: Td_ls_1cBean): Td_ls_1cBean {
        val copy = head.clone()
        copy.je_mxtotal = negate(copy.je_mxtotal.toDouble())
        copy.je_yh_total = negate(copy.je_yh_total.toDouble())
        copy.je_yhzd = negate(copy.je_yhzd.toDouble())
        copy.je_ys = negate(copy.je_ys.toDouble())
        copy.je_ys_mxtotal = negate(copy.je_ys_mxtotal.toDouble())
        copy.jf_sp_mxtotal = negate(copy.jf_sp_mxtotal.toDouble())
        copy.jf_yd_mxtotal = negate(copy.jf_yd_mxtotal.toDouble())
        return copy
    }

    private fun handleAggregateResult(payment: Payment, resp: CloudUnifiedPayBean): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        var accepted = false
        var msg = ""
        // There are three outcomes. Code 10000 with trade_state and state both SUCCESS is a
        // payment, and its transaction id becomes dh_pay. NEED_QUERY or PROCESSING means the
        // charge is pending, so retryCount is reset and queryUnionState polls by the transaction
        // id. Anything else is a failure carrying the server's message.
        if (resp.code == "10000" && resp.trade_state == "SUCCESS" && resp.state == "SUCCESS") {
            payment.dh_pay = resp.transaction_id
            skList?.firstOrNull { it.id_pay == payment.type?.id }?.dh_pay = resp.transaction_id
            AppLogger.log("支付成功 dh_pay : ${resp.transaction_id}")
            AppLogger.log("聚合支付 支付成功")
            accepted = true
        } else if (resp.trade_state != "NEED_QUERY" && resp.trade_state != "PROCESSING") {
            AppLogger.log("聚合支付 支付失败 checkScanPayState")
            msg = resp.msg ?: ""
        } else {
            retryCount = 0
            val qr = queryUnionState(payment, resp.transaction_id ?: "")
            msg = qr["ERROR_STRING"] as String
            accepted = qr["RESULT_BOOLEAN"] as Boolean
        }
        result["RESULT_BOOLEAN"] = accepted
        result["ERROR_STRING"] = msg
        return result
    }

    /**
     * Recurses once per pending answer, with each level running inside scanLoader.queryOrder's
     * callback on the IO thread and copying the inner result into its own locals. cancelled is
     * checked only for pending answers, so a final answer already received is kept even after
     * cancel.
     */
    private fun queryUnionState(payment: Payment, unionId: String): HashMap<String, Any> {
        AppLogger.log("聚合支付 轮询支付订单状态 unionId：$unionId")
        val result = HashMap<String, Any>()
        var errorMsg = ""
        var isSuccess = false
        scanLoader.queryOrder(payment, unionId, billNumber, goodsList,
            { resp: CloudUnifiedPayQueryBean ->
                AppLogger.log("聚合支付 ${JsonUtils.toJson(resp)}")
                if (resp.code == "10000" && resp.trade_state == "SUCCESS" && resp.state == "SUCCESS") {
                    payment.dh_pay = resp.transaction_id
                    AppLogger.log("聚合支付 轮询支付订单状态 支付成功 dh_pay : ${resp.transaction_id}")
                    isSuccess = true
                } else if (resp.trade_state != "NEED_QUERY" && resp.trade_state != "PROCESSING") {
                    errorMsg = "支付失败 : ${resp.msg}"
                } else if (++retryCount > maxRetryCount) {
                    if (cancelled) {
                        isSuccess = false
                        errorMsg = "用户手动取消支付"
                    } else {
                        pollCount = 0
                        val retryResult = retryQueryState(payment, unionId)
                        isSuccess = retryResult["RESULT_BOOLEAN"] as Boolean
                        errorMsg = retryResult["ERROR_STRING"] as String
                    }
                } else if (cancelled) {
                    isSuccess = false
                    errorMsg = "用户手动取消支付"
                } else {
                    // The next query uses the transaction id from this answer instead of the
                    // original unionId.
                    val queryResult = queryUnionState(payment, resp.transaction_id ?: "")
                    isSuccess = queryResult["RESULT_BOOLEAN"] as Boolean
                    errorMsg = queryResult["ERROR_STRING"] as String
                }
            },
            { throwable: Throwable ->
                AppLogger.log("聚合支付 轮询支付订单状态 支付失败 ${throwable.message}")
                isSuccess = false
                errorMsg = throwable.message.toString()
            })
        result["RESULT_BOOLEAN"] = isSuccess
        result["ERROR_STRING"] = errorMsg
        return result
    }

    /**
     * Sums all payment amounts and compares the sum exactly (==) with the header's je_ys. A
     * missing header or any difference fails the check. For example, payments of 50 and 39.93 pass
     * against je_ys 89.93 only if DoubleUtil.add yields exactly 89.93.
     */
    fun checkTotal(pays: ArrayList<Payment>): Boolean {
        var total = 0.0
        for (p in pays) {
            total = DoubleUtil.add(total, if (p.type.flag_type == 0) p.amount else p.amount).toDouble()
        }
        if (saleHead?.je_ys == total) return true
        AppLogger.log("单据校验失败，je_ys:${saleHead?.je_ys}，payTotal:$total")
        return false
    }

    /**
     * Writes the bill into the DbHolder database on an IO coroutine. Lines stored under billId are
     * removed first. Then the header and lines are saved, as negated copies for a return, followed
     * by the receipt rows.
     */
    private fun saveToDb(json: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val db = DbHolder.getDb()
            // The lines of a backup bill saved under this id before payment (PaymentNewSaver) are replaced
            db.delete(db.findAll<Td_ls_2cBean>(Selector.from(Td_ls_2cBean::class.java).where("id_bill", "=", billId)))
            if (isReturn) {
                db.saveOrUpdate(cloneHeadBean(saleHead!!))
                db.saveOrUpdateAll(cloneList(detailList!!))
            } else {
                db.saveOrUpdate(saleHead)
                db.saveOrUpdateAll(detailList)
            }
            db.saveOrUpdateAll(skList)
        }
    }

    /**
     * Any payment for which PayTypeCache.isFlagType0 holds is recorded as je_zh with flag_sk 2 and
     * is left out of the received total. Every other payment adds to ss with flag_sk 1. For
     * example, 30 on a flag-0 payment and 70 on a card give je_zh 30 and je_ss 70. xh numbers the
     * rows from 1.
     */
    private fun buildSkList(pays: ArrayList<Payment>): List<Td_ls_skcBean> {
        val result = ArrayList<Td_ls_skcBean>()
        var order = 1
        var ss = 0.0
        for (payment in pays) {
            val amount = payment.amount
            val flagSk: Int
            if (PayTypeCache.isFlagType0(payment)) {
                saleHead?.je_zh = amount
                flagSk = 2
            } else {
                ss = DoubleUtil.add(ss, amount).toDouble()
                flagSk = 1
            }
            val skBean = Td_ls_skcBean()
            skBean.id_shop = cloudStore.id_shop
            skBean.id = UuidGenerator.generateUuid()
            // dh_pay is only present for payments that received a transaction id, such as
            // successful aggregate charges.
            if (!TextUtils.isEmpty(payment.dh_pay)) skBean.dh_pay = payment.dh_pay
            skBean.id_bill = saleHead!!.id
            skBean.xh = order++
            skBean.id_pay = payment.type.id
            skBean.je = roundAmount(amount)
            skBean.flag_sk = flagSk.toString()
            skBean.rq_create = saleHead!!.rq_create
            // Member rows carry the card. Flag type 3 stores balance plus amount in je_ye, flag
            // type 7 stores the points, and coupons store their id. Payments of flag types 1 and 0
            // then have their member data cleared, whatever was set before.
            if (member != null) {
                skBean.id_hy = member!!.id
                skBean.membercard = member!!.cardNumber
                if (PayTypeCache.isFlagType3(payment)) {
                    skBean.je_ye = DoubleUtil.add(member?.balance, amount).toDouble()
                } else if (PayTypeCache.isFlagType7(payment)) {
                    skBean.je_ye = member?.score?.toDouble() ?: 0.0
                } else if (PayTypeCache.isFlagType6(payment) || PayTypeCache.isFlagType77(payment)) {
                    payment.coupon?.let { skBean.id_yhq = it.couponId }
                }
            }
            if (PayTypeCache.isFlagType1(payment) || PayTypeCache.isFlagType0(payment)) {
                skBean.id_hy = ""
                skBean.membercard = ""
                skBean.je_ye = 0.0
            }
            result.add(skBean)
        }
        // Payments that earn no points: recalculate the member points of the detail lines
        if (member != null && member?.tb_hyBean != null) {
            val noJfPays = pays.filter { it.type != null && it.type.flag_nojf == 1 }
            if (noJfPays.isNotEmpty()) {
                detailList?.forEach { detail ->
                    detail.flag_jf = 0
                    detail.jf_sp = 0.0
                    detail.jf_yd = 0.0
                }
                saleHead?.jf_sp_mxtotal = 0.0
                saleHead?.jf_yd_mxtotal = 0.0
                var noJfAmount = 0.0
                // Amounts are summed by size, so a negative amount counts the same as a positive
                // one.
                noJfPays.forEach { noJfAmount += Math.abs(it.amount.toDouble()) }
                // jfz recomputes the points with the no-points amount left out. It returns the
                // bill total and leaves a jf_sp on each line; those values are summed, and each
                // line is saved to greenDAO.
                val jfYd = MemberPointCalculator().jfz(
                    detailList!!,
                    member?.tb_hyBean!!,
                    saleHead!!.je_ys_mxtotal!!,
                    noJfAmount
                )
                var jfSp = 0.0
                for (detail in detailList!!) {
                    detail.jf_sp?.let { jfSp += it }
                    saveDetail(detail)
                }
                saleHead?.jf_sp_mxtotal = jfSp
                saleHead?.jf_yd_mxtotal = jfYd
            }
        }
        // je_ss and any recalculated points reach the header here, and saveHead stores it before
        // postBill reads those values for the upload.
        saleHead?.je_ss = ss
        saveHead(saleHead!!)
        return result
    }

    /**
     * The order matters. buildSkList runs first, because it recomputes points and saves the
     * header. buildOnlineUpdates then copies those points into jsonparam. Only after that are the
     * jf totals read into params and the bill saved locally, before the upload.
     */
    private fun postBill(pays: ArrayList<Payment>) {
        AppLogger.log("上传收款单据信息-------------------------- start")
        val params = TreeMap<String, String>()
        params["id_bill"] = billId
        AppLogger.log("id_bill : $billId")
        val idJbr = if (AppSettings.showAssistant) user.id else ""
        params["id_jbr"] = if (tbUser == null) idJbr else tbUser!!.id
        AppLogger.log("id_jbr : ${if (tbUser == null) idJbr else tbUser!!.id}")
        skList = buildSkList(pays)
        val skData = JsonUtils.toJson(buildBzList(skList))
        params["sk_data"] = skData
        AppLogger.log("sk_data : $skData")
        val updateJson = JsonUtils.toJson(buildOnlineUpdates(pays))
        params["jsonparam"] = updateJson
        AppLogger.log("jsonparam : $updateJson")
        params["jf_sp_mxtotal"] = saleHead!!.jf_sp_mxtotal.toString()
        params["jf_yd_mxtotal"] = saleHead!!.jf_yd_mxtotal.toString()
        saveToDb(updateJson)
        // The upload's subscriber retries it and then reports the payment finished.
        postBillCallback(params, 0)
        reportSaleRecord()
        AppLogger.log("上传收款单据信息-------------------------- End")
    }

    /**
     * Internal so that the upload subscriber, which receives the params, the attempt count and
     * this instance, can send the same params again.
     */
    internal fun postBillCallback(params: TreeMap<String, String>, retryCount: Int) {
        OnLinePayRequester().queryPay(params, OnlinePayUploadSubscriber(retryCount, params, this))
    }

    /**
     * Builds one line per goods item, then one per gift. It accumulates the list total (temval),
     * the line discounts (je_yh_total_vs) and the receivable (pureAmount), then fills the header
     * totals; saleHead must already exist. Example line: dj 10, quantity 3, zk 0.9, je_yh 1 and no
     * promotion give je 30, je_zk 27, je_ys 26 and je_yh_total (30 - 27) + 1 = 4.
     */
    fun buildDetails(shopId: String): List<Td_ls_2cBean> {
        val dao = ShopSpDao(appContext)
        val list = ArrayList<Td_ls_2cBean>()
        var je_yh_total_vs = 0.0
        var temval = 0.0
        var pureAmount = 0.0
        var idx = 1
        for (gd in goodsList) {
            // Goods missing from the shop item table still get a line built from a blank bean,
            // with id_shopsp taken from the goods id.
            val shopSp = dao.findBySpId(gd.id_sp) ?: Tb_shopspBean()
            val det = Td_ls_2cBean()
            det.id_shop = shopId
            det.id = UuidGenerator.generateUuid()
            det.id_bill = saleHead?.id
            det.xh = idx++
            det.id_shopsp = when {
                shopSp.id.isNullOrEmpty() -> if (gd.id.isNullOrEmpty()) "" else gd.id
                else -> shopSp.id!!
            }
            det.id_sp = if ("" == shopSp.id_sp) "0" else shopSp.id_sp
            det.dj_hy = shopSp.dj_hy
            det.dj_ls = shopSp.dj_ls
            det.dw = gd.unit
            det.sl = DecimalUtils.scaleAltTwoDouble(gd.quantity)
            det.dj = gd.price
            // A locked price ignores the goods discount.
            det.zk = if (gd.isLock) 1.0 else gd.discount
            det.je = roundAmount(DoubleUtil.mul(det.dj, gd.quantity).toDouble())
            temval = DoubleUtil.add(temval, det.je).toDouble()
            det.je_zk = roundAmount(DoubleUtil.muls(gd.quantity, det.dj, det.zk).toDouble())
            det.je_yh = gd.je_yh
            // For a locked price outside a bill return, unless the promotion type is tj, the gap
            // between the list amount and the goods subtotal is added to the promotion discount.
            det.je_yh_cx = if (gd.isLock && !gd.isReturnBill) {
                if (gd.promoteBean?.preferential != "tj") {
                    DecimalUtils.roundDefaultDouble(DoubleUtil.add(gd.je_yh_cx, DoubleUtil.sub(det.je, gd.subTotal)).toDouble())
                } else {
                    DecimalUtils.roundDefaultDouble(gd.je_yh_cx)
                }
            } else {
                DecimalUtils.roundDefaultDouble(gd.je_yh_cx)
            }
            det.je_yh_cx_zsz = gd.je_cx_yh_zsz
            det.je_ys = roundAmount(DoubleUtil.subs(det.je_zk, det.je_yh, det.je_yh_cx, det.je_yh_cx_zsz).toDouble())
            pureAmount = roundAmount(DoubleUtil.add(pureAmount, det.je_ys).toDouble())
            det.je_yh_total = roundAmount(DoubleUtil.adds(roundAmount(DoubleUtil.sub(det.je, det.je_zk).toDouble()), det.je_yh, det.je_yh_cx, det.je_yh_cx_zsz).toDouble())
            je_yh_total_vs = DoubleUtil.add(je_yh_total_vs, roundAmount(det.je_yh_total.toDouble())).toDouble()
            det.bz = ""
            det.rq_create = saleHead?.rq_create
            det.id_billcx = gd.id_billcx
            // The second promotion's id and rule name are kept only when that promotion gave a
            // discount.
            det.id_billcx_zsz = if (gd.je_cx_yh_zsz == 0.0) null else gd.id_billcx_zsz
            det.rulename_cx = gd.cx_rule_name
            det.rulename_cx_zsz = if (gd.je_cx_yh_zsz == 0.0) null else gd.rulename_cx_zsz
            det.sl_cx = DecimalUtils.scaleAltTwoDouble(gd.sl_cx)
            det.sl_cx_zsz = gd.sl_cx_zsz
            det.id_spfl = gd.id_spfl
            det.fl_path = gd.fl_path
            det.flag_nojf = shopSp.flag_nojf.toInt()
            if (gd.isLock) {
                det.dj_tj = PromotionPriceUtils.getPromotionPrice(gd)
                det.sl_cx = DecimalUtils.scaleAltTwoDouble(PromotionPriceUtils.getPromotionQuantity(gd))
            }
            list.add(det)
        }
        // Gift lines use discount factor 1 and carry no line discount. Their unit comes from the
        // shop item when one is found for this shop.
        giftList?.let { gifts ->
            if (gifts.isNotEmptyCollection()) {
                for (gift in gifts) {
                    val shopSp = dao.findBySpIdAndShop(gift.id, shopId)
                    val det = Td_ls_2cBean()
                    det.id_shop = shopId
                    det.id = UuidGenerator.generateUuid()
                    det.id_bill = saleHead?.id
                    det.id_shopsp = gift.storeGoodsId
                    det.xh = idx++
                    det.id_sp = gift.id
                    det.dj_ls = 0.0
                    det.sl = gift.quantity
                    det.dj = gift.price
                    det.zk = 1.0
                    det.je = roundAmount(DoubleUtil.mul(det.dj, det.sl).toDouble())
                    temval = DoubleUtil.add(temval, det.je).toDouble()
                    det.je_yh_total = 0.0
                    je_yh_total_vs = DoubleUtil.add(je_yh_total_vs, det.je_yh_total).toDouble()
                    det.je_zk = roundAmount(DoubleUtil.mul(det.je, det.zk).toDouble())
                    det.je_ys = roundAmount(DoubleUtil.subs(det.je_zk, det.je_yh, det.je_yh_cx, det.je_yh_cx_zsz).toDouble())
                    pureAmount = DoubleUtil.add(pureAmount, det.je_ys).toDouble()
                    det.jf_yd = 0.0
                    det.je_yh = 0.0
                    det.bz = ""
                    det.rq_create = saleHead?.rq_create
                    if (shopSp != null) {
                        det.dw = shopSp.dw
                    }
                    det.id_billcx = gift.billNumber
                    det.rulename_cx = gift.promotionName
                    det.id_billcx_zsz = gift.creditBillNumber
                    det.rulename_cx_zsz = gift.creditRuleName
                    list.add(det)
                }
            }
        }
        val head = saleHead!!
        // Applies the header discount factor to the receivable. With zk 1.0, this part is 0.
        val wholeDisc = roundToCent(DoubleUtil.mul(pureAmount, DoubleUtil.sub(1.0, head.zk)).toDouble())
        // Overwrites the extraDiscount that buildHeadBean put here with the rounding amount from
        // parseReceivable.
        head.je_yhzd = wholeDiscount
        // Example: temval 100, line discounts 10, receivable 90, zk 1.0 and wholeDiscount 0.07
        // give je_yh_total 10.07 and je_ys 100 - 10.07 = 89.93.
        val totalDiscount = roundAmount(roundAmount(DoubleUtil.adds(
            wholeDisc,
            roundToCent(head.je_yhzd.toDouble()),
            roundToCent(je_yh_total_vs)).toDouble()))
        head.je_ys_mxtotal = roundAmount(pureAmount)
        head.je_yh_mxtotal = roundAmount(je_yh_total_vs)
        head.je_yh_total = roundAmount(totalDiscount)
        head.je_mxtotal = roundAmount(temval)
        head.je_ys = roundAmount(DoubleUtil.sub(temval, totalDiscount).toDouble())
        head.je_zh = 0.0
        // Spread the bill-level discount over the lines; the last line takes the rounding difference
        var divDis = 0.0
        // Example, assuming the default rounding keeps two decimals: a bill-level discount of 0.10
        // over three lines of 30 gives 0.03 per line. After the third line divDis is 0.09, so the
        // last line becomes 0.03 + 0.10 - 0.09 = 0.04.
        for (i in 0 until list.size) {
            val det = list[i]
            det.je_yh_fp = roundMoney(DoubleUtil.mul(
                DoubleUtil.divide(det.je_ys, head.je_ys_mxtotal),
                DoubleUtil.sub(head.je_yh_total, head.je_yh_mxtotal)).toDouble())
            divDis = DoubleUtil.add(det.je_yh_fp, divDis).toDouble()
            if (i >= list.size - 1) {
                val diff = DoubleUtil.sub(head.je_yh_total, head.je_yh_mxtotal).toDouble()
                if (divDis != diff) {
                    det.je_yh_fp = roundMoney(DoubleUtil.sub(DoubleUtil.add(det.je_yh_fp, diff), divDis).toDouble())
                }
            }
        }
        // Points are computed only for a member whose level has flag_jf 1. jfz returns the bill
        // total and fills each line's jf_sp, and those values are summed into jf_sp_mxtotal.
        if (member != null && member?.tb_hyBean != null) {
            if (member?.tb_hyBean?.flag_jf == 1) {
                val tempYd = MemberPointCalculator().jfz(list, member?.tb_hyBean!!, head.je_ys_mxtotal!!)
                var totalJf = 0.0
                for (d in list) {
                    d.jf_sp?.let { totalJf += it }
                }
                saleHead?.jf_sp_mxtotal = totalJf
                saleHead?.jf_yd_mxtotal = tempYd
            }
        }
        // Kept for buildSkList, buildOnlineUpdates and saveToDb, which all run after payment.
        detailList = list
        return list
    }

    companion object

    fun getBillId(): String = billId
    fun setTsException(bean: Ts_exceptionBean?) { tsException = bean }
    /**
     * Stops pending scan polling: the next pending answer in queryUnionState ends with the cancel
     * message, and onPayError then posts nothing.
     */
    fun setCancelled(flag: Boolean) { cancelled = flag }
    fun getOnLineHead(): OnLineOrderBean.HeadBean? = onLineHead
    fun setReady(flag: Boolean) { ready = flag }
    fun getOnLineMember(): Member? = onLineMember
    fun setExtraDiscount(discount: Double) { extraDiscount = discount }

    /**
     * Replaces any row with the same key in the greenDAO header table. For a return, the negated
     * copy is stored.
     */
    fun saveHead(row1: Td_ls_1cBean) {
        mTdPos1Dao.insertOrReplace(BeanConverter.toPos1Bean(if (isReturn) cloneHeadBean(row1) else row1))
    }

    fun saveDetail(row2: Td_ls_2cBean) {
        mTdPos2Dao.insertOrReplace(BeanConverter.toPos2Bean(row2))
    }

    fun getTbUser(): Tb_userBean? = tbUser
    fun getSaleHead(): Td_ls_1cBean? = saleHead
    fun getDetailList(): List<Td_ls_2cBean>? = detailList
    fun getSkList(): List<Td_ls_skcBean>? = skList
    fun getExtraDiscount(): Double = extraDiscount

    /**
     * Deletes the previous record, then saves a new one with a fresh id. Deletion and saving run
     * in separate coroutines, neither waits for the other, and the method returns true before
     * either finishes.
     */
    fun insertTsException(): Boolean {
        removeFromTsException()
        AppLogger.log("开始把${billId}记录到TsException表")
        GlobalScope.launch {
            val db = DbHolder.getDb()
            val bean = Ts_exceptionBean()
            bean.id = UuidGenerator.generateUuid()
            bean.id_bill = billId
            bean.rq_create = DateUtils.currentDateTime()
            bean.bz = if (isReturn) "零售退货" else "零售"
            bean.dh = billNumber
            tsException = bean
            db.saveOrUpdate(tsException)
        }
        return true
    }

    /**
     * Plain insert, unlike saveHead's insertOrReplace, and returns the new row id. For a return,
     * the negated copy is inserted.
     */
    fun insertHead(row1: Td_ls_1cBean): Long {
        return mTdPos1Dao.insert(BeanConverter.toPos1Bean(if (isReturn) cloneHeadBean(row1) else row1))
    }

    fun insertDetail(row2: Td_ls_2cBean): Long {
        return mTdPos2Dao.insert(BeanConverter.toPos2Bean(row2))
    }

    fun isOnLineOrder(): Boolean = isOnLineOrder
    fun isReturn(): Boolean = isReturn
    fun getCloudStore(): CloudStore = cloudStore
    fun getGifts(): List<Gift>? = giftList
    fun getGoods(): List<Goods> = goodsList
    fun getTsException(): Ts_exceptionBean? = tsException

    // Names the self-service payment screen reads and calls
    val totalAmount: Double get() = receivable
    /**
     * Reads and writes the same extraDiscount as setExtraDiscount and getExtraDiscount.
     */
    var yh: Double
        get() = extraDiscount
        set(value) { extraDiscount = value }
    val promotionList: List<Gift>? get() = giftList
    val tdLs1cBean: Td_ls_1cBean? get() = saleHead
    val userBean: Tb_userBean? get() = tbUser
    val shop: CloudStore get() = cloudStore
    val isReturnOrder: Boolean get() = isReturn
    val isOnlineOrder: Boolean get() = isOnLineOrder
    val onlineOrderHead: OnLineOrderBean.HeadBean? get() = onLineHead
    val onlineOrderInfo: Member? get() = onLineMember
    /**
     * These forward unchanged to the methods above.
     */
    fun checkPayTotal(pays: ArrayList<Payment>): Boolean = checkTotal(pays)
    fun onPayStart(): Boolean = insertTsException()
    fun savePayments(pays: ArrayList<Payment>, retValue: Double) = startPay(pays, retValue)
    fun setCanceled(flag: Boolean) = setCancelled(flag)
    fun setUploadSuccess(flag: Boolean) = setReady(flag)
    fun createLsBodyList(shopId: String): List<Td_ls_2cBean> = buildDetails(shopId)
    fun saveLsHeader(row1: Td_ls_1cBean) = saveHead(row1)
    fun saveLsBody(row2: Td_ls_2cBean) = saveDetail(row2)

    // The header is booked on the user's current shift; payTotal is the amount to collect.
    fun createLsHeader(payTotal: Double, je_cl: Double): Td_ls_1cBean {
        // Takes the user's latest shift as id_lsjb, or an empty id when none is found.
        val shift = HistoryJbDao(appContext).findLatestByUser(user.id)
        // je_ss becomes the rounded payTotal here. buildSkList later sets it again from the
        // payments outside flag type 0.
        return buildHeadBean(shift?.id ?: "", je_cl).also { it.je_ss = roundAmount(payTotal) }
    }
}
