/*
 * Runs a retail repayment checkout screen. A sticky EventBus event carrying an online order or a
 * checkout state starts `initPayment`, which shows the totals on the view. Each tender the cashier
 * picks then goes through `pay`. The first `pay` call checks and uploads the bill on an IO thread,
 * and only after a successful upload are tenders handed to a `PaymentCart` that is built once.
 * When the cart reports nothing unpaid and is not settling, the presenter verifies totals, records
 * the exception row and starts the payment flow. The resulting `OperationResultEvent` drives the
 * member consumption upload, the voice prompt, receipt printing and closing the view; `view` must
 * be assigned before any of this.
 */
package syleza.cloudpos.paymentlib.presenter.retail.repayment

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import syleza.cloudpos.paymentlib.saver.saver.BaseNewSaver
import syleza.cloudpos.paymentlib.util.PaymentBillCheckerUtil
import syleza.cloudpos.paymentlib.util.PaymentCart
import syleza.cloudpos.paymentlib.util.RetailPaymentUtil
import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.bean.db.Tb_payBean
import syleza.cloudpos.presenter.bean.db.Tb_spflBean
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.MemberConsumeBean
import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.bean.server.cloud.OnLineOrderBean
import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean
import syleza.cloudpos.presenter.mvp.Callback
import syleza.cloudpos.presenter.dao.PayConfigCache
import syleza.cloudpos.presenter.dao.ShopDao
import syleza.cloudpos.presenter.dao.SpflQueryDao
import syleza.cloudpos.presenter.event.BankCardEvent
import syleza.cloudpos.presenter.event.OperationResultEvent
import syleza.cloudpos.presenter.event.checkout.CheckoutState
import syleza.cloudpos.presenter.event.checkout.CouponSelection
import syleza.cloudpos.presenter.event.checkout.FacePayRequest
import syleza.cloudpos.presenter.event.checkout.MemberBalance
import syleza.cloudpos.presenter.event.checkout.MemberDiscount
import syleza.cloudpos.presenter.event.checkout.PaymentBatch
import syleza.cloudpos.presenter.event.order.OrderSnapshot
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.mvp.model.PrintSettings
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.sysinfo.RepaidCardPaymentModel
import syleza.cloudpos.presenter.mvp.model.payment.OnLinePayRequester
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.CashierModeUtil
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.JsonUtils
import syleza.cloudpos.presenter.utils.PaySoundPlayer
import syleza.cloudpos.presenter.utils.PayTypeCache
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import syleza.cloudpos.printerlib.printers.PrintItem
import syleza.cloudpos.printerlib.printers.repayment.RePaymentPrintTemplate
import syleza.cloudpos.printerlib.service.PrinterNewService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.TreeMap

/**
 * Subclasses can change behaviour through the open hooks `convertHead`, `convertBodies`,
 * `getPrintCopies`, `onPayError`, `buildPrintItem` and `savePayments`; the `Callback` teardown
 * `onComplete2` cancels any unfinished code or face payment and unregisters from EventBus.
 */
open class RetailRepaymentPresenter : Callback {
    internal lateinit var view: RepaymentView
    /**
     * Built by `initPayment`; most methods dereference it with `!!`, so they throw if called
     * before an init event has arrived.
     */
    private var paymentUtil: RetailPaymentUtil? = null
    internal lateinit var application: PresenterApplication
    /**
     * Created only by `initPaymentCalculator` on the first `processPayment`; the card, coupon,
     * member and face-pay event handlers use `!!` on it, so they rely on a payment having already
     * started.
     */
    protected var paymentCalculator: PaymentCart? = null
    /**
     * Holds the head returned by `convertHead` in `uploadBills`, which is the object serialized as
     * ls_1_data.
     */
    private var headBean: Td_ls_1cBean? = null
    /**
     * Seeded with the cart's payable when the cart is created, then replaced by each
     * `onPaymentUpdated` value, which the view shows as unpaid; once the bill is uploaded, `pay`
     * only forwards a tender while this is above zero.
     */
    private var paidAmount = 0.0
    /**
     * Resolved on the first `getApiService` call, which happens inside `uploadBills`, so the
     * requester is not built until a bill is uploaded.
     */
    private var apiLazy: Lazy<OnLinePayRequester>? = lazy(UploadLoaderInit(this))
    private var orderSnapshot: OrderSnapshot? = null
    private var checkoutState: CheckoutState? = null
    /**
     * Set by `onPaymentFinish`; while it is true, `cancelPendingPayment` does nothing on teardown.
     */
    private var paymentFinished = false
    /**
     * Only `UploadSubscriber.onSuccess` sets this to true; until then every `pay` call repeats the
     * bill check and upload before paying.
     */
    private var uploaded = false

    /**
     * The unpaid figure starts equal to the rounded total. For an online order,
     * `handleSurplusPayment` may call `pay` at once, which also triggers the first bill upload.
     */
    open fun initPayment(intent: Intent, goods: List<Goods>?) {
        paymentUtil = RetailPaymentUtil(intent, goods)
        view.showTotalAmount(paymentUtil!!.totalAmount)
        view.showReceivableAmount(paymentUtil!!.roundedTotal)
        view.showUnpaidAmount(paymentUtil!!.roundedTotal)
        view.showMoLingAmount(paymentUtil!!.moLingAmount)
        if (paymentUtil!!.isOnLineOrder) {
            handleSurplusPayment(paymentUtil!!.onLineHead!!)
        }
    }

    /**
     * Stored-value card path for flag type 3: it needs a member with flag_cz equal to 1 and, when
     * `ParamStore.isSpflCzkpay` is on, no goods or gift category that `findFirstNoCzkPay` returns;
     * the card result comes back through `onRepaidCardEvent`.
     */
    private fun applyFirstPayment() {
        val mem = paymentUtil?.member ?: run {
            view.showTipsNow("请先添加会员")
            return
        }
        if (mem.flag_cz?.toInt() != 1) {
            view.showTipsNow("该会员不支持储值卡功能")
            return
        }
        if (ParamStore.isSpflCzkpay) {
            // The LinkedHashSet drops repeated id_spfl values and keeps first-seen order, e.g.
            // goods in A and B plus a gift in A query [A, B].
            val exclusive = LinkedHashSet<String>()
            paymentUtil?.goodsList?.forEach { if (it.id_spfl.isNotEmptyText()) exclusive.add(it.id_spfl) }
            paymentUtil?.gifts?.forEach { if (it.id_spfl.isNotEmptyText()) exclusive.add(it.id_spfl) }
            // A failing query is printed and treated as no blocked category, so the card payment
            // goes ahead.
            val req: Tb_spflBean? = try {
                SpflQueryDao().findFirstNoCzkPay(exclusive.toList())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (req != null) {
                view.showCategoryNotAllowed(req)
                return
            }
        }
        // The view receives the cart's remaining amount and the rounded total, so this path needs
        // the cart, which `processPayment` has already created.
        view.startRechargePay(mem, paymentCalculator!!.remaining, paymentUtil!!.roundedTotal)
    }

    /**
     * Points path for flag type 7: it needs a member with flag_jf equal to 1; the outcome returns
     * through `onScorePayEvent`.
     */
    private fun applyPointsPay() {
        val mem = paymentUtil?.member ?: run {
            view.showTipsNow("请先添加会员")
            return
        }
        if (mem.flag_jf?.toInt() != 1) {
            view.showTipsNow("该会员不支持积分抵现功能")
            return
        }
        view.startPointsPay(mem, paymentCalculator!!.remaining, paymentUtil!!.roundedTotal)
    }

    // 未完成支付时撤销已发起的支付
    private fun cancelPendingPayment() {
        // Returns early once `onPaymentFinish` has run, so a completed bill's face or code payment
        // is never cancelled at teardown.
        if (paymentFinished) return
        try {
            // Only the first face or code payment in the cart is cancelled; any exception is
            // swallowed so that `onComplete2` still unregisters.
            val payment = paymentCalculator?.payments?.firstOrNull {
                PayTypeCache.isFacePay(it) || PayTypeCache.isCodePay(it)
            }
            if (payment != null) {
                paymentUtil?.cancelPayment(payment)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On success it also plays the voice prompt, then either prints (print mode zero with a
     * printer) or closes the view. On failure the cart is notified so the view refreshes and the
     * tender can be retried.
     */
    protected open fun handlePaymentResult(res: OperationResultEvent) {
        if (res.success) {
            view.dismissLoadingNow()
            // Listeners of `BaseNewSaver` get an `EmptyMarker` on success and an `ErrorMessage` on
            // failure.
            EventBusUtils.post(BaseNewSaver.EmptyMarker())
            updateStatistics()
            if (AppSettings.isPrintModeZero && PrintSettings.hasPrint) printReceipt() else view.finish()
        } else {
            view.dismissLoadingNow()
            // The detailed error view is used only when a pending payment exists; otherwise a
            // plain toast dialog shows the message.
            paymentUtil?.pendingPayment?.let { view.showPaymentError(res.error, it) }
                ?: view.showToastDialog(res.error)
            paymentCalculator?.notifyChanged()
            EventBusUtils.post(BaseNewSaver.ErrorMessage(res.error))
        }
    }

    /**
     * Passed as the print callback's mode in `printReceipt`; subclasses override it to change the
     * value.
     */
    protected open fun getPrintCopies(): Int = 1

    /**
     * Runs only for an offline bill that has a member, a head record and a cart. It sends a
     * msg_type "1" record whose amount is je_ys and whose bonus is jf_yd_mxtotal. If the cart
     * holds a flag type 3 payment, a copy with that payment's amount and msg_type "3" is inserted
     * first. For example, je_ys 100.0 with a 60 card payment sends [type 3 amount "60.0", type 1
     * amount "100.0"].
     */
    protected open fun uploadConsumeRecord() {
        val mem = paymentUtil?.member ?: return
        if (paymentUtil?.headRecord == null) return
        if (paymentUtil?.isOnLineOrder!!) return
        paymentCalculator ?: return
        try {
            val p = TreeMap<String, String>()
            val args = arrayListOf<MemberConsumeBean>()
            val consumeBean = MemberConsumeBean()
            args.add(consumeBean)
            consumeBean.id_hy = mem.id
            consumeBean.userName = mem.name
            consumeBean.id_bill = paymentUtil?.headRecord!!.id
            consumeBean.bonus = "" + paymentUtil?.headRecord!!.jf_yd_mxtotal
            consumeBean.amount = "" + paymentUtil?.headRecord!!.je_ys
            consumeBean.msg_type = "1"
            // Falls back to the member's phone when cardNumber is null.
            consumeBean.cardCode = mem.cardNumber ?: mem.phone
            paymentCalculator!!.payments.find { PayTypeCache.isFlagType3(it) }?.let { pay ->
                val cz = consumeBean.copy()
                cz.amount = "" + pay.amount.toDouble()
                cz.msg_type = "3"
                args.add(0, cz)
            }
            val aripBean = JsonUtils.toJson(args)
            p["json_param"] = aripBean
            val store = SessionStore.cloudStore
            p["shopName"] = ShopDao().findById(store?.id_shop).mc
            // The response goes to `ResultSubscriber`, which ignores it; exceptions thrown while
            // building the request are only printed.
            RepaidCardPaymentModel().submitRepaid(p, ResultSubscriber())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Member points are printed only when a member is set, online order fields only for online
     * orders, and gifts only when the list is non-empty; the `cashPaid!!` call needs the cart to
     * exist.
     */
    open fun buildPrintItem(): RePaymentPrintTemplate {
        return RePaymentPrintTemplate().apply {
            setBillNo(paymentUtil?.billDh) // bill no
            if (paymentUtil?.userBean != null) setCashier(paymentUtil?.userBean?.bm) // cashier
            setReceivable(paymentUtil?.headRecord?.je_ys ?: 0.0) // receivable amount
            if (paymentUtil?.member != null) {
                setMember(paymentUtil?.member) // member
                memberPoints = paymentUtil?.headRecord!!.jf_yd_mxtotal.toDouble() // point
            }
            if (paymentUtil!!.isOnLineOrder) {
                setOnlineOrderNo(paymentUtil?.onLineHead?.dh)
                setOnlineMember(paymentUtil?.onLineMember)
                setLogisticsName(paymentUtil?.onLineHead?.fs_wl_mc)
            }
            setCash(paymentCalculator?.cashPaid!!) // cash
            setGoods(paymentUtil?.goodsList) // goods list
            if (!paymentUtil?.gifts.isNullOrEmpty()) setGifts(paymentUtil?.gifts) // gift list
            createTime = paymentUtil?.headRecord?.rq_create
            setDiscountTotal(paymentUtil?.headRecord?.je_yh_total ?: 0.0)
            setPaymentStrings(paymentCalculator?.paymentStrings) // payment string
            setRemark(paymentUtil?.remark)
            setHeadBean(paymentUtil?.headRecord)
        }
    }

    /**
     * Both `onFinish` and `onFailure` dismiss the loading view and finish it, so the screen closes
     * whether or not printing succeeds; the callback reaches the printer service by being posted
     * on EventBus.
     */
    protected open fun printReceipt() {
        view.showLoadingNow("正在打印小票...")
        val item: RePaymentPrintTemplate = buildPrintItem()
        object : PrinterNewService.PrintCallback() {
            override fun onFinish() {
                view.dismissLoadingNow()
                view.finish()
            }

            override fun onFailure(msg: String) { // 失败回调
                if (!msg.isNullOrEmpty()) view.showTipsNow(msg)
                view.dismissLoadingNow()
                view.finish()
            }

            override fun onPrinted() {}
        }.apply {
            mode = getPrintCopies()
            params = buildCashierParams()
            // The cast needs `getItems` to return an ArrayList.
            items = item.getItems() as ArrayList<PrintItem>
        }.also { call ->
            EventBusUtils.post(call)
        }

    }

    /**
     * Builds the json_param map from `CashierModeUtil`; `je_ys!!` needs a head record to have been
     * saved.
     */
    private fun buildCashierParams(): TreeMap<String, String> {
        val p = TreeMap<String, String>()
        val json = CashierModeUtil.getCashierModeBeanNew(
            paymentUtil?.goodsList,
            paymentUtil?.member,
            paymentUtil?.billDh,
            paymentUtil?.userBean,
            paymentCalculator?.payments,
            paymentUtil?.headRecord?.je_ys!!
        )
        p["json_param"] = json
        return p
    }

    /**
     * Sets je_cl, saves the head locally and applies the conversion hooks. It then posts the head
     * and bodies as ls_1_data and ls_2_data through `payAsync`, and `UploadSubscriber` relays the
     * outcome to the emitter. If an exception occurs before the request is sent, the emitter gets
     * a data error; RxJava ignores the `onComplete` that follows an `onError`.
     */
    open fun uploadBills(d: ObservableEmitter<Any>?, headBean: Td_ls_1cBean, bodyListBean: List<Td_ls_2cBean>) {
        try {
            AppLogger.logInfo("表头数据上传------------------------------")
            // je_cl takes the view's paid amount before saving, so both the local record and the
            // upload carry it.
            headBean.je_cl = view.paidAmount
            this.paymentUtil?.saveHeadRecord(headBean)
            this.headBean = convertHead(headBean)
            val bodyListBean0 = convertBodies(bodyListBean)
            val params = TreeMap<String, String>()
            params["ls_1_data"] = Gson().toJson(this.headBean)
            params["ls_2_data"] = Gson().toJson(bodyListBean0)
            AppLogger.logInfo("ls_1_data : " + params["ls_1_data"])
            AppLogger.logInfo("ls_2_data : " + params["ls_2_data"])
            getApiService().payAsync(params, UploadSubscriber(d, this@RetailRepaymentPresenter))
        } catch (e: Exception) {
            AppLogger.logInfo("失败 : 数据异常")
            AppLogger.logInfo("表头数据上传------------------------------End")
            d?.onError(Throwable("数据异常"))
            d?.onComplete()
        }
    }

    /**
     * Called from the cart listener once nothing is unpaid. A total mismatch posts a failed
     * `OperationResultEvent`, which `onPaymentFinish` handles like any failed payment and which
     * also sets `paymentFinished`.
     */
    private fun startPayAndUpload() {
        AppLogger.logInfo("startPayAndUpload--------------------------------start")
        AppLogger.logInfo("支付信息 ：" + paymentCalculator?.payments)
        if (paymentUtil!!.checkPaymentTotal(paymentCalculator!!.payments)) {
            view.showLoadingNow("正在支付中...")
            // 记录到TsException表中
            if (!paymentUtil!!.recordExceptionStart()) {
                view.showTipsNow("订单插入到TsException表失败")
                AppLogger.logInfo("支付失败  订单插入到TsException表失败")
                view.dismissLoadingNow()
                return
            }
            AppLogger.logInfo("记录到TsException成功")
            paymentUtil?.savePaymentData(paymentCalculator!!.payments)
            savePayments()
        } else {
            EventBusUtils.post(OperationResultEvent(false, "校验失败，金额应收不等于支付金额"))
            AppLogger.logInfo("校验失败 tdLs1cBean.je_ys != payTotal")
        }
        AppLogger.logInfo("startPayAndUpload--------------------------------end")
    }

    /**
     * Open hook that hands the cart's payments and the view's paid amount to `startPayFlow`.
     */
    open fun savePayments() {
        paymentUtil?.startPayFlow(paymentCalculator!!.payments, view.paidAmount)
    }

    private fun getApiService(): OnLinePayRequester {
        return apiLazy!!.value
    }

    /**
     * Runs only when `AppSettings.isInit` is set and je_ys is above zero; only the last payment's
     * flag type picks the sound, e.g. [cash, type 4] plays `playAlipay` with je_ys.
     */
    protected open fun updateStatistics() {
        if (AppSettings.isInit) {
            val je_ys = paymentUtil?.headRecord?.je_ys ?: return
            if (je_ys > 0) {
                val last: Payment = paymentCalculator?.payments?.lastOrNull() ?: return
                if (PayTypeCache.isFlagType4(paymentCalculator!!.payments.last())) {
                    PaySoundPlayer.playAlipay(je_ys)
                } else if (PayTypeCache.isFlagType5(last)) {
                    PaySoundPlayer.playWxPay(je_ys)
                }
            }
        }
    }

    /**
     * Identity hook whose result is stored in `headBean` and serialized as ls_1_data; subclasses
     * override it to rewrite the head before upload.
     */
    protected open fun convertHead(headBean: Td_ls_1cBean): Td_ls_1cBean {
        return headBean
    }

    /**
     * Identity hook applied to the bodies before they are serialized as ls_2_data.
     */
    protected open fun convertBodies(bodyListBean: List<Td_ls_2cBean>): List<Td_ls_2cBean> {
        return bodyListBean
    }

    /**
     * Receives the message from `pay`'s error path; the base implementation does nothing.
     */
    protected open fun onPayError(message: String) {}

    /**
     * The pending payment is cancelled before unregistering, and only while `paymentFinished` is
     * still false.
     */
    override fun onComplete2() {
        cancelPendingPayment()
        EventBusUtils.unregisterIfRegistered(this)
    }

    /**
     * When je_pay minus je_ys is zero or more, pays je_ys with the flag type 88 pay type if one is
     * cached. For example, je_pay 50 and je_ys 48 give 2, so it pays "48.0"; a negative difference
     * does nothing.
     */
    private fun handleSurplusPayment(cur: OnLineOrderBean.HeadBean) {
        val defaultRate = DoubleUtil.sub(cur.je_pay, cur.je_ys)
        if (defaultRate >= 0) {
            val byFlagType = PayTypeCache.findByFlagType(88)
            byFlagType?.let { pay(it, cur.je_ys.toString()) }
            return
        }
    }

    /**
     * The checker reports through its callback: `onChecked` continues into `uploadBills` with the
     * same emitter, so the emitter's `onNext` comes from `UploadSubscriber.onSuccess`, and checker
     * errors go straight to `onError`.
     */
    private fun runBillChecker(emitter: ObservableEmitter<Any>) {
        val checker = PaymentBillCheckerUtil(paymentUtil!!)
        checker.setListener(object : PaymentBillCheckerUtil.CheckCallback {
            override fun onChecked(headBean: Td_ls_1cBean, bodyListBean: List<Td_ls_2cBean>) {
                uploadBills(emitter, headBean, bodyListBean)
            }

            override fun onError(ex: Exception, message: String?) {
                emitter.onError(ex)
            }
        })
        checker.saveBill()
    }

    /**
     * Entry point for every tender. Before upload, it runs the check and upload on the IO
     * scheduler and delivers results on the main thread. After upload, it forwards a tender only
     * while `paidAmount` is above zero; otherwise the call does nothing.
     */
    open fun pay(tb_payBean: Tb_payBean, received: String) {
        // 单据未上传时先校验并上传单据，上传成功后再支付
        if (!uploaded) {
            this.view.showLoadingNow("正在校验数据")
            Observable.create<Any> { emitter ->
                runBillChecker(emitter)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    // The single item emitted after a successful upload continues with the same
                    // tender and amount that started the upload.
                    override fun onNext(o: Any) {
                        processPayment(tb_payBean, received)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        this@RetailRepaymentPresenter.view.dismissLoadingNow()
                        this@RetailRepaymentPresenter.view.showLongTipsNow("onError " + e.message)
                        this@RetailRepaymentPresenter.onPayError("onError " + e.message)
                    }

                    override fun onComplete() {
                        this@RetailRepaymentPresenter.view.dismissLoadingNow()
                    }
                })
            return
        }
        if (paidAmount > 0) {
            processPayment(tb_payBean, received)
            return
        }
    }

    /**
     * Stops when the utility reports an error message. Otherwise it ensures the cart exists, and
     * only when `canPay` accepts the tender does it dispatch on flag_type. That dispatch either
     * records the tender in the cart directly or opens the matching view flow, whose result
     * returns through an event handler.
     */
    private fun processPayment(payBean: Tb_payBean, received: String) {
        if (!TextUtils.isEmpty(paymentUtil?.errorMessage)) {
            this.view.dismissLoadingNow()
            this.view.showLongTipsNow(paymentUtil?.errorMessage)
            return
        }
        this.view.onPayStart()
        this.initPaymentCalculator()
        if (paymentCalculator!!.canPay(payBean, received)) {
            when (payBean.flag_type?.toInt()) {
                // When the view already shows a paid amount, cash records received minus that
                // amount, e.g. received "100" with 30 paid records "70.0".
                1 ->
                    if (view.paidAmount > 0) paymentCalculator!!.pay(payBean, DoubleUtil.sub(
                        received.toDouble(),
                        view.paidAmount
                    ).toString()
                    )
                    else paymentCalculator!!.pay(payBean, received)

                // These flag types, like any type not listed, are recorded straight into the cart.
                99, 100, 101 -> paymentCalculator!!.pay(payBean, received)
                2 -> view.startBankCardPay(received, paymentUtil!!.billDh)
                3 -> applyFirstPayment()
                7 -> applyPointsPay()
                6 -> payByTender()
                77 -> payByCoupon()
                // Flag types 4 and 5 are recorded directly when the store param for record-only is
                // enabled, and otherwise go through the scan flow.
                4 -> if (RPAY_ALIPAY_ONLY()) paymentCalculator!!.pay(payBean, received) else
                    this.view.startScanPay()
                5 -> if (RPAY_WX_ONLY()) paymentCalculator!!.pay(payBean, received) else
                    this.view.startScanPay()
                10, 66 -> this.view.startScanPay()
                11 -> view.startFacePay(received)
                else -> paymentCalculator!!.pay(payBean, received)
            }
        }
    }

    /**
     * Reads the store-level param that makes `processPayment` record flag type 4 directly instead
     * of scanning.
     */
    private fun RPAY_ALIPAY_ONLY(): Boolean {
        return PayConfigCache.isParamEnabledForCurrentStore("pay_alipay_onlyrecord")
    }

    /**
     * Same as above, for flag type 5.
     */
    private fun RPAY_WX_ONLY(): Boolean {
        return PayConfigCache.isParamEnabledForCurrentStore("pay_wx_onlyrecord")
    }

    /**
     * Flag type 6 opens the coupon dialog; the selection returns as a `CouponSelection` handled by
     * `onCouponPayEvent`.
     */
    protected open fun payByTender() {
        view.showCouponDialog(
            paymentUtil?.member,
            paymentUtil!!.goodsList,
            paymentUtil!!.roundedTotal,
            paymentCalculator!!.payable,
            paymentCalculator!!.remaining,
            paymentUtil!!.billDh
        )
    }

    /**
     * Flag type 77 opens the same dialog with a trailing true argument.
     */
    protected open fun payByCoupon() {
        view.showCouponDialog(
            paymentUtil?.member,
            paymentUtil!!.goodsList,
            paymentUtil!!.roundedTotal,
            paymentCalculator!!.payable,
            paymentCalculator!!.remaining,
            paymentUtil!!.billDh,
            true
        )
    }

    private fun initPaymentCalculator() {
        if (paymentCalculator == null) {
            // Built once. It settles against the rounded total, or 0.0 without a utility, and
            // `paidAmount` starts at the cart's payable. `onOverpaid` and `onChangeExceeded` both
            // update the unpaid display, and `onUnderpaid` shows change.
            paymentCalculator = PaymentCart().also { p ->
                p.strictSettle(paymentUtil?.roundedTotal ?: 0.0)
                paidAmount = p.payable
                p.setListener(object : PaymentCart.PaymentListener {
                    override fun onOverpaid(changeExceeded: Double) {
                        view.showUnpaidAmount(changeExceeded)
                    }

                    override fun onChangeExceeded(external: Double) {
                        view.showUnpaidAmount(external)
                    }

                    // paid is the value shown as unpaid; when it is exactly 0.0 and the cart is
                    // not settling, the bill is verified and the payment flow starts.
                    override fun onPaymentUpdated(paid: Double, placedPaymentString: String, cash: Double) {
                        paidAmount = paid
                        view.showUnpaidAmount(paid)
                        view.showPaymentInfo(placedPaymentString, cash)
                        if (paid == 0.0) {
                            if (!paymentCalculator!!.isSettling) {
                                startPayAndUpload()
                            }
                        }
                    }

                    override fun onUnderpaid(external: Double) {
                        view.showChange(external)
                    }
                })
            }
        }
    }

    /**
     * The sticky event is removed after it is read so it is not delivered again. Its fields are
     * mapped to intent extras, with isOnLineOrder forced true, before `initPayment` runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onlineOrderListener(event: OrderSnapshot) {
        orderSnapshot = event
        EventBusUtils.removeStickyEvent(event)
        val intent = Intent()
        intent.putExtra("isOnLineOrder", true)
        intent.putExtra("isReturns", event.online)
        intent.putExtra("headBean", event.head)
        intent.putExtra("onLineMember", event.vipMember)
        intent.putExtra("member", event.member)
        initPayment(intent, event.goodsList)
    }

    /**
     * Same sticky handling for an offline checkout; gifts are added only when the list is
     * non-null, cast to Serializable.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onPaymentIntentListener(event: CheckoutState) {
        checkoutState = event
        EventBusUtils.removeStickyEvent(event)
        val jump = Intent()
        jump.putExtra("isReturns", event.finished)
        jump.putExtra("isBillReturns", event.offline)
        jump.putExtra("turnoverId", event.orderNo)
        // The cast requires the gift list to be Serializable.
        event.giftList?.let { jump.putExtra("gifts", it as Serializable) }
        jump.putExtra("member", event.member)
        jump.putExtra("remark", event.remark)
        jump.putExtra("Tb_userBean", event.cashier)
        jump.putExtra("turnoverZk", event.payAmount)
        jump.putExtra("turnoverYh", event.totalAmount)
        jump.putExtra("isBillReturnsCoupon", event.couponCode)
        initPayment(jump, event.goodsList)
    }

    /**
     * Only a successful card result is recorded, as pay bean 2 with the received amount; a failed
     * result leaves the cart unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardPayResult(event: BankCardEvent) {
        if (event.isSuccess) {
            paymentCalculator!!.pay(view.getPayBean(2), event.received)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponPayEvent(event: CouponSelection) {
        // Takes the smaller of the cart's payable and the coupon's je_use, rounding only when
        // je_use is used; e.g. payable 30 with je_use 50 pays 30.
        val fee: Double =
            if (paymentCalculator!!.payable < event.coupon!!.je_use) paymentCalculator!!.payable else DecimalUtils.roundDefaultDouble(
                event.coupon!!.je_use
            )
        // An applied coupon is recorded under type 77, and any other selection under type 6.
        val fl = if (event.applied) 77 else 6
        paymentCalculator!!.payWithCoupon(view.getPayBean(fl), fee.toString(), event.coupon!!)
    }

    /**
     * 会员卡支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRepaidCardEvent(event: MemberDiscount) {
        // Balance and password are copied onto the presenter's member before recording, so later
        // steps such as the receipt use the updated values.
        paymentUtil!!.member?.balance = event.member!!.balance
        paymentUtil!!.member?.password = event.member!!.password
        paymentCalculator!!.pay(view.getPayBean(3), event.discount.toString())
    }

    /**
     * 积分支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScorePayEvent(event: MemberBalance) {
        // Score and password are copied back first; the fee is capped at the payable, e.g. payable
        // 20 with balance 35 pays 20, and the points go with it.
        paymentUtil!!.member?.score = event.member!!.score
        paymentUtil!!.member?.password = event.member!!.password
        val fee: Double =
            if (paymentCalculator!!.payable < event.balance) paymentCalculator!!.payable else event.balance
        paymentCalculator!!.pay(view.getPayBean(7), fee.toString(), event.points)
    }

    /**
     * Records face pay type 11 using the face code and openId from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxFacePayListener(event: FacePayRequest) {
        paymentCalculator!!.payWithOpenId(
            view.getPayBean(11),
            event.faceCode,
            event.openId,
            event.pay
        )
    }

    /**
     * Delivered on a background thread. Only unsuccessful batches are handled: 1 and 2 fail the
     * stream with a message, 3 restarts `startPayment` with the same payments and stream, and
     * other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onPaymentTimeOutSelectedListener(event: PaymentBatch) {
        if (!event.success) when (event.total) {
            1 -> event.stream.onError(Throwable("用户主动取消支付"))
            2 -> event.stream.onError(Throwable("已标记为异常单据，请进入异常单据功能进行处理"))
            3 -> paymentUtil?.startPayment(event.payments, event.stream, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentFinish(event: OperationResultEvent) {
        // Set first so that a later teardown never cancels a finished payment.
        paymentFinished = true
        // The consumption upload runs only on success, and before the result handling prints or
        // closes the view.
        if (event.success) uploadConsumeRecord()
        handlePaymentResult(event)
    }

    /**
     * Links the cloud callbacks to the emitter from `pay`: success marks the presenter uploaded
     * and emits one item, failure errors the stream, and `onFinish` completes it.
     */
    private class UploadSubscriber internal constructor(
        private val d: ObservableEmitter<Any>?,
        private val e: RetailRepaymentPresenter
    ) : CloudSubscriber<OnLinePayBean>() {

        override fun onSuccess(s: OnLinePayBean?) {
            e.uploaded = true
            AppLogger.logInfo("成功 : " + Gson().toJson(s))
            AppLogger.logInfo("表头数据上传------------------------------End")
            d?.onNext(Any())
        }

        override fun onFailure(message: String?) {
            AppLogger.logInfo("失败 : $message")
            AppLogger.logInfo("表头数据上传------------------------------End")
            d?.onError(Throwable(message))
        }

        override fun onFinish() {
            d?.onComplete()
        }
    }

    /**
     * Ignores every signal, so the outcome of `submitRepaid` never affects the screen.
     */
    private class ResultSubscriber : Observer<CloudResult<*>> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: CloudResult<*>) {}
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }
}
