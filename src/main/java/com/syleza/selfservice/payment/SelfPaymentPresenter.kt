/*
 * Runs one self-service checkout payment, from the launching Intent to a sticky
 * SelfPaymentResultEvent. startFromIntent registers the presenter on the event bus and picks a
 * stored-value, scanned-code or face payment. On its first run, startPay saves the sale locally
 * and uploads its header and body on an io thread. dispatchPayment then hands the chosen
 * Tb_payBean to a lazily built PaymentUtils, and that object's zero-balance callback checks and
 * saves the payments. Later steps arrive as bus events such as OperationResultEvent,
 * FacePayRequest and PaymentTypeChosenEvent. The fields mOrderYh, clearOdd, payAmount and
 * headerUploaded carry state between these steps, so the steps must run in this order.
 */
package com.syleza.selfservice.payment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.common.face.core.action.FaceAction
import app.common.pay.wxface.delegate.WxFaceCallback
import com.blankj.utilcode.util.ThreadUtils
import com.syleza.b_selfservicepresenter.event.SelfDismissLoadingEvent
import com.syleza.b_selfservicepresenter.event.SelfShowLoadingDialogEvent
import com.syleza.b_selfservicepresenter.event.SelfShowTipNowEvent
import com.syleza.b_selfservicepresenter.event.SelfShowToastDialogEvent
import com.syleza.commonui.dialog.ConfirmDialog
import com.syleza.selfservice.SelfServiceApp
import com.syleza.selfservice.dialog.SelfServiceConfirmDialogFragment
import com.syleza.xutils.exception.DbException
import syleza.cloudpos.paymentlib.saver.saver.BaseNewSaver
import syleza.cloudpos.paymentlib.saver.saver.PaymentNewSaver
import syleza.cloudpos.paymentlib.util.PaymentCart as PaymentUtils
import syleza.cloudpos.paymentlib.util.RePaymentUtil
import syleza.cloudpos.presenter.PresenterApplication
import syleza.cloudpos.presenter.bean.db.Tb_payBean
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean
import syleza.cloudpos.presenter.bean.entity.MemberConsumeBean
import syleza.cloudpos.presenter.bean.entity.WxFacePayAuthBean
import syleza.cloudpos.presenter.bean.entity.wxfacepay.WxFacePayUnifiedPayBean
import syleza.cloudpos.presenter.bean.server.cloud.CloudResult
import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean
import syleza.cloudpos.presenter.dao.ShopDao
import syleza.cloudpos.presenter.dao.SystemParamDao
import syleza.cloudpos.presenter.event.SuccessEvent
import syleza.cloudpos.presenter.event.OperationResultEvent
import syleza.cloudpos.presenter.event.PaymentTypeSelectionEvent
import syleza.cloudpos.presenter.event.PaymentTypeChosenEvent
import syleza.cloudpos.presenter.event.SelfPaymentResultEvent
import syleza.cloudpos.presenter.event.SelfServiceCancelEvent
import syleza.cloudpos.presenter.event.StateEvent
import syleza.cloudpos.presenter.event.checkout.ErrorTips
import syleza.cloudpos.presenter.event.checkout.FacePayRequest
import syleza.cloudpos.presenter.event.result.OperationResult
import syleza.cloudpos.presenter.exception.PaymentSavingException
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.PConstants
import syleza.cloudpos.presenter.mvp.model.sysinfo.RepaidCardPaymentModel
import syleza.cloudpos.presenter.mvp.model.payment.OnLinePayRequester
import syleza.cloudpos.presenter.mvp.model.wxfacepay.WxFacePayModel
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.CashierModeUtil
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.EventBusUtil
import syleza.cloudpos.presenter.utils.JsonUtils
import syleza.cloudpos.presenter.utils.LogUtils
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.PayAmountRecorder
import syleza.cloudpos.presenter.utils.PayCodeUtil
import syleza.cloudpos.presenter.utils.PayTypeCache
import syleza.cloudpos.presenter.utils.KeyValueStore
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.mvp.model.PrintSettings
import syleza.cloudpos.printerlib.printers.PrintItem
import syleza.cloudpos.printerlib.printers.repayment.RePaymentPrintTemplate
import syleza.cloudpos.printerlib.service.PrinterNewService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * 功能：支付模块逻辑处理
 */
class SelfPaymentPresenter(
    private val mContext: Context,
    private val mIntent: Intent
) {

    /**
     * Built from the launching Intent and read by nearly every step for goods, member, bill
     * number, totals and the saved bill; the 1000 argument is passed as is.
     */
    private val mRepaymentUtil: RePaymentUtil = RePaymentUtil(mIntent, 1000)
    private val application: PresenterApplication = AppContextHolder.getAppContext()
    /**
     * Runs the one local save in startPay; its payTotal becomes the amount in the uploaded header.
     */
    private val paymentSaver: PaymentNewSaver = PaymentNewSaver(application)

    /**
     * Used only by uploadHeaderAndBody to send the header and body with payAsync.
     */
    private val cloudModel: OnLinePayRequester = OnLinePayRequester(application)
    /**
     * Used only by requestWxFacePayAuth to fetch a new face-pay authorization.
     */
    private val resultStore: WxFacePayModel = WxFacePayModel()

    private var resultListener: ((Intent) -> Unit)? = null

    /**
     * Created on the first dispatchPayment. While it is null, checkPaymentConflict finds no
     * conflicts and uploadMemberConsume does nothing.
     */
    private var paymentCore: PaymentUtils? = null
    /**
     * Rounding amount set by computeClearOdd for cash payments; startPay adds it to mOrderYh and
     * to the util's yh before saving, so it lowers the amount owed.
     */
    private var clearOdd = 0.0
    /**
     * Never reassigned in this class, so every total multiplied by it stays unchanged.
     */
    private var ratio = 1.0
    /**
     * Order-level discount; the payment core's total is totalAmount × ratio − mOrderYh.
     */
    private var mOrderYh = 0.0
    /**
     * Starts at the unrounded totalAmount and changes only in computeClearOdd, so the member-card
     * and face paths started directly by startFromIntent charge the full total.
     */
    private var payAmount: Double = mRepaymentUtil.totalAmount
    /**
     * Defaults to 3 and is only sent with SelfShowLoadingDialogEvent, so the loading dialog sees
     * the current pay type.
     */
    private var payFlagType = 3
    /**
     * Scanned code from the Intent; every payByCode call in dispatchPayment reuses it, and a null
     * value becomes an empty string there.
     */
    private var qrCodeNum: String? = null
    /**
     * Non-null from requestWxFacePay until the delegate answers the result query, meaning a face
     * payment still has to report its outcome.
     */
    private var wxAuthBean: WxFacePayAuthBean? = null
    private var lsHeader: Td_ls_1cBean? = null
    /**
     * Set to true only by PaymentUploadSubscriber.onSuccess. After that, startPay skips saving and
     * computeClearOdd leaves the rounding untouched.
     */
    private var headerUploaded = false

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setResultListener(listener: (Intent) -> Unit): SelfPaymentPresenter {
        resultListener = listener
        return this
    }

    /**
     * Must register first: the QR path only works because this presenter receives its own
     * PaymentTypeChosenEvent. The flags are tested in order, so payMemberCard wins over payQrCode
     * and payQrCode wins over payWxFacePay. When none is set, or anything thrown while starting is
     * caught, the payment ends through failPayment.
     */
    fun startFromIntent() {
        EventBusUtil.register(this)

        qrCodeNum = mIntent.getStringExtra("qrCodeNum")

        val payMemberCard = mIntent.getBooleanExtra("payMemberCard", false)
        val payQrCode = mIntent.getBooleanExtra("payQrCode", false)
        val payWxFacePay = mIntent.getBooleanExtra("payWxFacePay", false)

        try {
            when {
                payMemberCard -> {
                    payFlagType = 3
                    val tbPayBean = PayTypeCache.findByFlagType(3)
                    startPay(tbPayBean, payAmount.toString())
                }

                payQrCode -> {
                    // This path does not call startPay. payByQrCode posts an event that returns to
                    // onRecycleMoreBtnClick, which first applies rounding, the record-only prompt
                    // and the conflict check.
                    payByQrCode()
                }

                payWxFacePay -> {
                    payFlagType = 11
                    val tbPayBean = PayTypeCache.findByFlagType(11)
                    startPay(tbPayBean, payAmount.toString())
                }

                else -> {
                    failPayment("未知支付方式")
                }
            }
        } catch (e: Exception) {
            failPayment("支付操作异常")
        }
    }

    /**
     * Maps the scanned code to flag 5 when PayCodeUtil.isWxPayCode accepts it, or to flag 4 for
     * isAlipayCode. Any other code fails the payment here, including codes that payByCode would
     * accept as flag 10 through isUnionPayCode.
     */
    private fun payByQrCode() {
        if (TextUtils.isEmpty(qrCodeNum)) {
            failPayment("付款码为空")
            return
        }

        val tbPayBean = when {
            PayCodeUtil.isWxPayCode(qrCodeNum) -> {
                payFlagType = 5
                PayTypeCache.findByFlagType(5)
            }
            PayCodeUtil.isAlipayCode(qrCodeNum) -> {
                payFlagType = 4
                PayTypeCache.findByFlagType(4)
            }
            else -> null
        }

        if (tbPayBean == null) {
            failPayment("未知的支付方式")
            return
        }

        // startFromIntent registered this presenter, so onRecycleMoreBtnClick below receives this
        // event.
        EventBusUtil.post(PaymentTypeChosenEvent(tbPayBean))
    }

    /**
     * Hides the loading dialog and posts a failed result. Because postPayResult unregisters the
     * presenter, no later bus event reaches it.
     */
    @SuppressLint("CheckResult")
    private fun failPayment(info: String) {
        dismissLoading()
        postPayResult(false, info)
    }

    /**
     * The pay type comes from the code itself, not from the bean chosen in dispatchPayment. For
     * example, a code accepted by isWxPayCode is charged as flag 5 even when flag 4 was picked. An
     * unrecognised code only shows a tip and charges nothing.
     */
    private fun payByCode(code: String, money: String) {
        var tbPayBean: Tb_payBean? = null

        if (PayCodeUtil.isWxPayCode(code)) {
            tbPayBean = PayTypeCache.findByFlagType(5)
        } else if (PayCodeUtil.isAlipayCode(code)) {
            tbPayBean = PayTypeCache.findByFlagType(4)
        } else if (PayCodeUtil.isUnionPayCode(code)) {
            tbPayBean = PayTypeCache.findByFlagType(10)
        } else {
            showTip("未能识别的收款码")
        }

        tbPayBean?.let { bean ->
            val hasValue: Boolean
            val payName: String
            when (bean.flag_type) {
                4 -> {
                    hasValue = SystemParamDao.isEnabled("pay_alipay_onlyrecord")
                    payName = "支付宝"
                }
                5 -> {
                    hasValue = SystemParamDao.isEnabled("pay_wx_onlyrecord")
                    payName = "微信"
                }
                else -> {
                    hasValue = false
                    payName = ""
                }
            }

            // When the record-only switch for the detected type is on, the code is refused with a
            // toast instead of being charged; flag 10 never counts as record-only.
            if (!hasValue) {
                paymentCore?.payByCode(bean, money, code)
            } else {
                showToast("当前支付码为 $payName 支付码，但${payName}支付以记账方式录入，请重新进行该操作")
            }
        }
    }

    /**
     * Needs a member whose flag_cz is 1; otherwise it shows a tip and pays nothing.
     */
    private fun payStoredValue(tbPayBean: Tb_payBean) {
        if (mRepaymentUtil.member == null) {
            showTip("请先添加会员")
            return
        }

        val member = mRepaymentUtil.member
        if (member == null || member.flag_cz != 1) {
            showTip("该会员不支持储值卡功能")
            return
        }

        // Charges mRepaymentUtil.totalAmount instead of the money passed through startPay, so
        // ratio, mOrderYh and clearOdd do not reduce this amount.
        paymentCore!!.pay(tbPayBean, mRepaymentUtil.totalAmount.toString())
    }

    /**
     * Needs the face-pay app package installed. It reuses a cached authorization while it is still
     * valid. Otherwise the delegate's raw data goes through handleWxFaceAuthResponse,
     * requestWxFacePayAuth and WxFacePayAuthCallback, and ends in requestWxFacePay.
     */
    private fun payWxFace(money: String) {
        val installed = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.wxpayface")
        if (!installed) {
            dismissLoading()
            postPayResult(false, "未安装微信扫脸APP，请选择其他支付方式进行支付")
            return
        }

        val authInfo = AppSettings.wxFacePayAuthBean
        // Compares the authorization's age in seconds with expires_in. With startTime 1000,
        // expires_in 3600 and now 4000, the age is 3000, so the cached one is reused; at now 4600
        // the age is 3600, which is not less, so a new one is fetched.
        if (authInfo != null && (System.currentTimeMillis() / 1000 - authInfo.startTime) < authInfo.expires_in) {
            requestWxFacePay(authInfo, mRepaymentUtil.billNumber, money)
            return
        }

        // No valid cached authorization: fetch the raw data needed to request a new one
        val app = AppContextHolder.getAppContext().applicationContext as SelfServiceApp
        app.getWxFaceDelegate().init { map ->
            handleWxFaceAuthResponse(money, map)
        }
    }

    /**
     * Public because WxFacePayAuthCallback calls it. Keeps the bean in wxAuthBean so
     * refreshWxFacePayResult can report the outcome later with the same authinfo.
     */
    fun requestWxFacePay(bean: WxFacePayAuthBean, billNumber: String, money: String) {
        wxAuthBean = bean

        val data = HashMap<String, String>()
        data["appid"] = bean.appid
        data["mch_id"] = bean.mch_id
        // Prefers the store's bm; on a DbException it falls back to id_shop, or to an empty string
        // when cloudStore is null.
        try {
            data["store_id"] = SessionStore.cloudStore!!.bm
        } catch (e: DbException) {
            e.printStackTrace()
            data["store_id"] = SessionStore.cloudStore?.id_shop ?: ""
        }
        data["authinfo"] = bean.authinfo
        data["out_trade_no"] = billNumber
        // Amount in hundredths, truncated by toInt: money "5.5" gives 550.
        data["total_fee"] = DoubleUtil.mul(money.toDouble() as Double?, 100.0 as Double?).toDouble().toInt().toString()
        data["face_authtype"] = "FACEPAY"
        data["ask_face_permit"] = "0"
        data["screen_index"] = "0"

        val app = AppContextHolder.getAppContext().applicationContext as SelfServiceApp
        app.getWxFaceDelegate().pay(HashMap<Any, Any>(data), object : WxFaceCallback {
            @SuppressLint("CheckResult")
            override fun onResult(map: MutableMap<Any, Any>?) {
                try {
                    if (map == null) {
                        dismissLoading()
                        postPayResult(false, "扫脸信息返回空")
                        return
                    }

                    // Each value passes through toString, so a missing key yields the text "null";
                    // that is why err_code is also compared with "null".
                    val returnCode = map["return_code"].toString()
                    val errCode = map["err_code"].toString()
                    val errCodeDes = map["return_msg"].toString()
                    val faceCode = map["face_code"].toString()
                    val openId = map["openid"].toString()

                    // Becomes -1 when err_code is absent. A non-numeric err_code throws from toInt
                    // and lands in the catch below as a face-pay error.
                    val errCodeInt = if (TextUtils.isEmpty(errCode) || "null" == errCode) {
                        -1
                    } else {
                        errCode.toInt()
                    }

                    if ("SUCCESS" == returnCode) {
                        // onWxFacePayListener picks this up and finishes the charge; the loading
                        // dialog stays up because the payment goes on.
                        EventBusUtil.post(FacePayRequest(faceCode, money, openId))
                    } else {
                        dismissLoading()
                        // For these two error codes the face service is initialised again, the
                        // second time after 500 ms on the main thread. The failed result is posted
                        // in every case.
                        when (errCodeInt) {
                            271378620 -> {
                                (AppContextHolder.getAppContext() as SelfServiceApp).initPayFace()
                            }
                            271378621 -> {
                                Observable.timer(500L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { (AppContextHolder.getAppContext() as SelfServiceApp).initPayFace() }
                            }
                        }
                        postPayResult(false, "扫脸信息错误：$errCodeDes")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    postPayResult(false, "扫脸异常错误 : ${e.message}")
                }
            }
        })
    }

    /**
     * Reports the final result to the face-pay delegate through query, and only while a face
     * payment is pending. The callback clears wxAuthBean, so a later OperationResult does not
     * report again. Here any Exception falls back to id_shop, not only DbException.
     */
    @SuppressLint("CheckResult")
    private fun refreshWxFacePayResult(payResult: Boolean) {
        if (wxAuthBean != null) {
            val data = HashMap<String, String>()
            data["appid"] = wxAuthBean!!.appid
            data["mch_id"] = wxAuthBean!!.mch_id
            try {
                data["store_id"] = SessionStore.cloudStore!!.bm
            } catch (e: Exception) {
                e.printStackTrace()
                data["store_id"] = SessionStore.cloudStore?.id_shop ?: ""
            }
            data["authinfo"] = wxAuthBean!!.authinfo
            data["payresult"] = if (payResult) "SUCCESS" else "ERROR"

            val app = AppContextHolder.getAppContext().applicationContext as SelfServiceApp
            app.getWxFaceDelegate().query(HashMap<Any, Any>(data)) { map -> clearWxFaceAuth(map) }
        }
    }

    /**
     * The first call saves the sale and uploads the header in the background before dispatching;
     * after a successful upload it dispatches at once. The upload subscriber emits onNext whether
     * the upload succeeds or fails, so the payment goes ahead either way. Only a saver
     * ErrorMessage or an exception while building the upload reaches onError, and then nothing is
     * paid.
     */
    private fun startPay(tbPayBean: Tb_payBean, money: String) {
        if (!headerUploaded) {
            showLoading()
            // Saves the sale locally; the saver then signals when the header may be uploaded
            Observable.create(object : ObservableOnSubscribe<Any> {
                // Kept so the bus handlers below and PaymentUploadSubscriber can signal this
                // pipeline.
                private var emitter: ObservableEmitter<Any>? = null

                override fun subscribe(e: ObservableEmitter<Any>) {
                    emitter = e
                    // Adding the rounding to the discount before save means the saved bill and the
                    // core total built later in initPaymentCore both include it. For example,
                    // totalAmount 100.37 with clearOdd 0.07 gives mOrderYh 0.07 and a core total
                    // of 100.30.
                    mOrderYh = DoubleUtil.add(mOrderYh, getClearOdd()).toDouble()
                    mRepaymentUtil.yh = DoubleUtil.add(mRepaymentUtil.yh, getClearOdd()).toDouble()
                    // The anonymous subscriber registers itself only for the duration of save().
                    // SaveErrorEvent and the saver's StateEvent are caught only while save() is running
                    // on this thread, and are lost if they arrive after unregister.
                    EventBusUtil.register(this)
                    paymentSaver.setRatio(ratio)
                    paymentSaver.setOrderYh(mOrderYh)
                    paymentSaver.headerId = mRepaymentUtil.getBillId() // the sale's one bill id, which the util saves it under after payment
                    paymentSaver.save(
                        mRepaymentUtil.promotionList,
                        mRepaymentUtil.goodsList,
                        mRepaymentUtil.member,
                        mRepaymentUtil.billNumber
                    )
                    EventBusUtil.unregister(this)
                }

                // Turns a saver error into onError, so the observer below shows the message and no
                // payment is dispatched.
                @Subscribe
                fun onSaveError(event: BaseNewSaver.ErrorMessage) {
                    emitter?.onError(Throwable(event.message))
                }

                // Runs on the thread that posts the StateEvent, which is the default posting mode.
                // Only enabled events start the upload.
                @Subscribe
                @kotlin.jvm.Throws(PaymentSavingException::class)
                fun startUploadHead(event: StateEvent) {
                    if (event.enabled) {
                        uploadHeaderAndBody(emitter)
                    }
                }
            })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {}
                    // headerUploaded stays false, so choosing a payment again repeats the save and
                    // upload.
                    override fun onError(e: Throwable) {
                        dismissLoading()
                        showTip("onError ${e.message}")
                    }
                    override fun onNext(t: Any) {
                        dispatchPayment(tbPayBean, money)
                    }
                    override fun onSubscribe(d: Disposable) {}
                })
        } else {
            dispatchPayment(tbPayBean, money)
        }
    }

    /**
     * When checkPay returns false, nothing happens. For flags 4 and 5, an enabled record-only
     * switch records the amount with pay and no code; otherwise the scanned code is charged. Flag
     * 10 always goes through the code, and unlisted flags use a plain pay.
     */
    private fun dispatchPayment(tbPayBean: Tb_payBean, money: String) {
        initPaymentCore()
        if (paymentCore!!.checkPay(tbPayBean, money)) {
            when (tbPayBean.flag_type) {
                3 -> payStoredValue(tbPayBean)
                10 -> payByCode(qrCodeNum ?: "", money)
                11 -> payWxFace(money)
                4 -> if (SystemParamDao.isEnabled("pay_alipay_onlyrecord")) {
                    paymentCore!!.pay(tbPayBean, money)
                } else {
                    payByCode(qrCodeNum ?: "", money)
                }
                5 -> if (SystemParamDao.isEnabled("pay_wx_onlyrecord")) {
                    paymentCore!!.pay(tbPayBean, money)
                } else {
                    payByCode(qrCodeNum ?: "", money)
                }
                else -> paymentCore!!.pay(tbPayBean, money)
            }
        }
    }

    /**
     * Built only once, with its total fixed at creation: totalAmount × ratio − mOrderYh, for
     * example 100.37 × 1.0 − 0.07 = 100.30. Later changes to mOrderYh do not reach it.
     */
    private fun initPaymentCore() {
        if (paymentCore == null) {
            paymentCore = PaymentUtils()
            paymentCore!!.setTotal(DoubleUtil.sub(DoubleUtil.mul(mRepaymentUtil.totalAmount, ratio), mOrderYh))
            paymentCore!!.setListener(object : PaymentUtils.OnPaymentChangeListener {
                override fun onTotalChanged(total: Double) {}
                // Fires only when the balance is exactly 0.0, and isSubmitted prevents a second
                // save of the same payments.
                override fun onBalanceChanged(balance: Double, payString: String, payment_code: Double) {
                    // Everything is paid: save and upload the payments
                    if (balance == 0.0 && !paymentCore!!.isSubmitted) {
                        startPayAndUpload()
                    }
                }
                override fun onChangeAmountChanged(total: Double) {}
                override fun onPaidChanged(total: Double) {}
            })
        }
    }

    /**
     * Saves the payments only when checkPayTotal accepts their sum. Otherwise the failed
     * OperationResultEvent goes through onPaymentFinish, which resets the payments and posts a
     * failed result.
     */
    private fun startPayAndUpload() {
        LogUtils.logWithDate("startPayAndUpload--------------------------------start")
        LogUtils.logWithDate("支付信息 ：${paymentCore!!.payments}")
        // Payments are saved only if their sum matches the receivable. Otherwise a failed
        // OperationResultEvent is posted, which resets the payments through handlePaymentResult.
        if (mRepaymentUtil.checkPayTotal(paymentCore!!.payments)) {
            showLoading()
            mRepaymentUtil.onPayStart()
            savePayments()
        } else {
            EventBusUtil.post(OperationResultEvent(false, "校验失败，金额应收不等于支付金额"))
            LogUtils.logWithDate("校验失败 tdLs1cBean.je_ys != payTotal")
        }
        LogUtils.logWithDate("startPayAndUpload--------------------------------end")
    }

    protected fun savePayments() {
        mRepaymentUtil.savePayments(paymentCore!!.payments, 0.0)
    }

    /**
     * Skipped when there is no member or saved bill, for return or online orders, and before any
     * payment exists. The outcome goes to EmptyCloudResultSubscriber and exceptions are only
     * printed, so this upload never changes the payment result.
     */
    private fun uploadMemberConsume() {
        if (mRepaymentUtil.member == null || mRepaymentUtil.tdLs1cBean == null) {
            return
        }

        if (mRepaymentUtil.isReturnOrder) {
            return
        }

        if (mRepaymentUtil.isOnlineOrder) {
            return
        }

        if (paymentCore == null) {
            return
        }

        val member = mRepaymentUtil.member!!
        try {
            val data = TreeMap<String, String>()
            val memberConsume = MemberConsumeBean()
            memberConsume.id_hy = member.id
            memberConsume.userName = member.name
            memberConsume.id_bill = mRepaymentUtil.tdLs1cBean!!.id
            memberConsume.bonus = mRepaymentUtil.tdLs1cBean!!.je_ys.toString()

            // The amount is overwritten with each payment until the first flag-3 payment, which
            // stops the loop with type "3". For payments [cash 20, flag 3 of 30, flag 5 of 50],
            // the amount is "30.0".
            for (payment in paymentCore!!.payments) {
                memberConsume.amount = payment.amount.toDouble().toString() + ""
                memberConsume.id_hy = member.id
                if (3 == payment.type.flag_type) {
                    memberConsume.msg_type = "3"
                    break
                }
            }

            // When the loop set no msg_type, the amount becomes jf_yd_mxtotal and the type becomes
            // "1".
            if (TextUtils.isEmpty(memberConsume.msg_type)) {
                memberConsume.amount = mRepaymentUtil.tdLs1cBean!!.jf_yd_mxtotal.toString() + ""
                memberConsume.msg_type = "1"
            }

            // Falls back to the phone number when cardNumber is null.
            memberConsume.cardCode = member.cardNumber ?: member.phone
            val listTemp = ArrayList<MemberConsumeBean>()
            listTemp.add(memberConsume)
            var json = JsonUtils.toJson(listTemp)
            data["json_param"] = json
            data["shopName"] = ShopDao().findById(SessionStore.cloudStore?.getId_shop() ?: "").mc
            RepaidCardPaymentModel().submitRepaid(data, EmptyCloudResultSubscriber())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads member consumption only on success, and before handlePaymentResult posts the result
     * and unregisters the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentFinish(event: OperationResultEvent) {
        if (event.success) {
            uploadMemberConsume()
        }
        handlePaymentResult(event)
    }

    /**
     * Second half of the face flow: charges the flag-11 bean with the openId, faceCode and amount
     * that requestWxFacePay received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxFacePayListener(event: FacePayRequest) {
        paymentCore!!.payByFace(PayTypeCache.findByFlagType(11), event.openId, event.faceCode, event.pay)
    }

    /**
     * Rounding is computed for every chosen type, as cash only for flag 1, but only flags 3, 4, 5,
     * 10 and 11 continue to payment; other types just update payAmount. For flags 4 and 5 with
     * record-only on, a confirmation is shown first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecycleMoreBtnClick(event: PaymentTypeChosenEvent) {
        computeClearOdd(event.paymentType.flag_type == 1)

        when (event.paymentType.flag_type) {
            3, 4, 5, 10, 11 -> {
                val hasOnlyRecord = when (event.paymentType.flag_type) {
                    4 -> SystemParamDao.isEnabled("pay_alipay_onlyrecord")
                    5 -> SystemParamDao.isEnabled("pay_wx_onlyrecord")
                    else -> false
                }
                if (hasOnlyRecord) {
                    showOfflineTipThenPay(event.paymentType)
                } else {
                    checkAndPay(event.paymentType)
                }
            }
        }
    }

    /**
     * Skips rounding and the record-only prompt and goes straight to the conflict check and
     * startPay with the current payAmount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecycleBtnClick(event: PaymentTypeSelectionEvent) {
        checkAndPay(event.paymentType)
    }

    /**
     * Marks the util as canceled before posting the failure; it runs on the posting thread.
     */
    @Subscribe
    fun onSelfServiceCancelEvent(event: SelfServiceCancelEvent) {
        mRepaymentUtil.setCanceled(true)
        failPayment("取消支付")
    }

    /**
     * Both outcomes emit onNext so the payment continues; only success sets headerUploaded. The
     * upload result is passed to setUploadSuccess, and onFinish completes the pipeline.
     */
    class PaymentUploadSubscriber(
        private val emitter: ObservableEmitter<Any>?,
        private val presenter: SelfPaymentPresenter
    ) : CloudSubscriber<OnLinePayBean>() {
        override fun onFailure(s: String) {
            LogUtils.logWithDate("失败 : $s")
            LogUtils.logWithDate("表头数据上失败,失败原因:$s")
            presenter.mRepaymentUtil.setUploadSuccess(false)
            emitter?.onNext(Any())
        }

        override fun onFinish() {
            emitter?.onComplete()
        }

        override fun onSuccess(p1: OnLinePayBean) {
            presenter.headerUploaded = true
            LogUtils.logWithDate("成功 : ${JsonUtils.toJson(p1)}")
            LogUtils.logWithDate("表头数据上传------------------------------End")
            presenter.mRepaymentUtil.setUploadSuccess(true)
            emitter?.onNext(Any())
        }
    }

    /**
     * startTime is the time in seconds taken just before the request. A reply counts as success
     * only with state "SUCCESS" and code "10000"; the authorization is then cached in AppSettings
     * for payWxFace to reuse and the face payment is requested. Any other reply or error hides
     * loading and shows a tip.
     */
    class WxFacePayAuthCallback(
        private val startTime: Long,
        private val presenter: SelfPaymentPresenter,
        private val money: String
    ) : Observer<WxFacePayUnifiedPayBean> {
        override fun onError(e: Throwable) {
            presenter.dismissLoading()
            presenter.showTip(e.message ?: "获取微信人脸支付授权信息失败")
        }

        override fun onNext(p1: WxFacePayUnifiedPayBean) {
            if ("SUCCESS" == p1.state && "10000" == p1.code) {
                val authBean = WxFacePayAuthBean(
                    startTime,
                    p1.authinfo,
                    DoubleUtil.toDouble(p1.expires_in).toInt(),
                    p1.appid,
                    p1.mch_id
                )
                AppSettings.wxFacePayAuthBean = authBean
                presenter.requestWxFacePay(authBean, presenter.mRepaymentUtil.billNumber, money)
            } else {
                presenter.dismissLoading()
                presenter.showTip(p1.msg)
            }
        }

        override fun onSubscribe(d: Disposable) {}
        override fun onComplete() {}
    }

    /**
     * Returns true when the new payment is allowed. Any existing payment in the group {4, 5, 10,
     * 11} blocks another from that group, so choosing flag 10 after a flag-5 payment is refused
     * with a toast. The group {6, 77} works the same way; other types never conflict.
     */
    fun checkPaymentConflict(tb_payBean: Tb_payBean): Boolean {
        var conflict = false

        if (paymentCore != null) {
            when (tb_payBean.flag_type) {
                4, 5, 10, 11 -> {
                    if (paymentCore!!.payments.any {
                            val flag = it.type?.flag_type
                            it.type != null && (flag == 10 || flag == 4 || flag == 5 || flag == 11)
                        }) {
                        showToast("同一个订单不支持支付宝、微信（含扫脸）、云闪付同时或多次使用")
                        conflict = true
                    }
                }

                6, 77 -> {
                    if (paymentCore!!.payments.any {
                            val flag = it.type?.flag_type
                            it.type != null && (flag == 6 || flag == 77)
                        }) {
                        showToast("同一个订单不支持优惠券与现金券同时或多次使用")
                        conflict = true
                    }
                }

                else -> {}
            }
        }

        return !conflict
    }

    /**
     * On success it records the rounding, notifies FaceAction, prints when both print switches are
     * on, and posts success. On failure it hides loading and resets the core's payments before
     * posting the error.
     */
    private fun handlePaymentResult(result: OperationResultEvent) {
        if (result.success) {
            applyRoundingDiscount()

            val canPrint = PrintSettings.hasPrint && PConstants.printEnabled
            FaceAction.onPaySuccess()
            if (canPrint) {
                printReceipt()
            }
            postPayResult(true, "")
        } else {
            dismissLoading()
            paymentCore?.resetPayment()
            postPayResult(false, result.error)
        }
    }

    /**
     * Works only when ClearOddSetting is non-zero and the saved bill has je_ys. It records je_ys
     * as cash or online according to the last payment's type; any other last type records nothing.
     */
    private fun applyRoundingDiscount() {
        val isRoundingEnabled = KeyValueStore.getInt("ClearOddSetting", 0) != 0
        if (isRoundingEnabled && paymentCore != null) {
            val tbLosDtBean = mRepaymentUtil.tdLs1cBean ?: return
            val jeYs = tbLosDtBean.je_ys ?: return
            paymentCore?.payments?.let { paymentList ->
                val lastPayment = paymentList.lastOrNull()
                lastPayment?.let { payment ->
                    if (PayTypeCache.isFlagType1(paymentCore!!.payments.last())) {
                        PayAmountRecorder.recordCash(jeYs)
                    } else if (PayTypeCache.isOnlinePay(payment)) {
                        PayAmountRecorder.recordOnline(jeYs)
                    }
                }
            }
        }
    }

    /**
     * Moves to the UI thread, which showing the dialog requires.
     */
    private fun showOfflineTipThenPay(type: Tb_payBean) {
        ThreadUtils.runOnUiThread(Runnable {
            showOfflineTipDialog(type)
        })
    }

    private fun showOfflineTipDialog(type: Tb_payBean) {
        // Defaults to true, so the prompt appears until the user chooses 不再提示.
        val shouldShow = KeyValueStore.getBoolean("keyShowRecordTips", true)
        // After the user picks "不再提示", the dialog is never shown again and later record-only
        // payments go straight to checkAndPay.
        if (shouldShow) {
            ConfirmDialog(mContext)
                .setTitleText("温馨提示")
                .setContentText("您使用的是线下支付，没有直接通过软件进行支付，请您确认已经收到客户支付的金额")
                .setCancelText("不再提示")
                .setListener(object : ConfirmDialog.ConfirmClickListener {
                    override fun onCancelClick() {
                        KeyValueStore.putBoolean("keyShowRecordTips", false)
                        checkAndPay(type)
                    }
                    override fun onConfirmClick() {
                        checkAndPay(type)
                    }
                }).show()
        } else checkAndPay(type)
    }

    /**
     * A refused conflict ends here with only the toast; otherwise startPay uses the current
     * payAmount.
     */
    private fun checkAndPay(tbPayBean: Tb_payBean) {
        if (!checkPaymentConflict(tbPayBean)) {
            return
        }
        startPay(tbPayBean, payAmount.toString())
    }

    /**
     * Frozen once the header is uploaded. Non-cash payments reset clearOdd to 0 and set payAmount
     * to payTotal. For cash, setting 0 means no rounding, settings 1 and 2 subtract roundHalfUp of
     * payTotal at 1 or 0, and settings 3 and 4 use truncateDown. If truncateDown(1) turns 100.37
     * into 100.3, clearOdd is 0.07; rounding 100.37 up to 100.4 gives −0.03.
     */
    private fun computeClearOdd(isCashPayment: Boolean) {
        if (headerUploaded) {
            return
        }

        clearOdd = 0.0

        val payTotal = DoubleUtil.sub(DoubleUtil.mul(mRepaymentUtil.totalAmount, ratio), mOrderYh)

        if (isCashPayment) {
            val type = KeyValueStore.getInt("ClearOddSetting", 0)
            when (type) {
                0 -> clearOdd = 0.0
                1 -> clearOdd = DoubleUtil.sub(payTotal, DecimalUtils.roundHalfUp(1, payTotal.toString()).toDouble())
                2 -> clearOdd = DoubleUtil.sub(payTotal, DecimalUtils.roundHalfUp(0, payTotal.toString()).toDouble())
                3 -> clearOdd = DoubleUtil.sub(payTotal, DecimalUtils.truncateDown(1, payTotal.toString()).toDouble())
                4 -> clearOdd = DoubleUtil.sub(payTotal, DecimalUtils.truncateDown(0, payTotal.toString()).toDouble())
            }
        }

        setPayAmount(DoubleUtil.sub(payTotal, clearOdd))
    }

    fun getClearOdd(): Double = clearOdd

    private fun setPayAmount(payAmount: Double) {
        this.payAmount = payAmount
    }

    /**
     * CashierModeUtil turns the sale and its payments into the single json_param entry.
     */
    private fun buildPrintParams(): TreeMap<String, String> {
        val params = TreeMap<String, String>()
        val cashierModeBean = CashierModeUtil.getCashierModeBean(
            mRepaymentUtil.goodsList,
            mRepaymentUtil.member,
            mRepaymentUtil.billNumber,
            mRepaymentUtil.userBean,
            paymentCore?.payments,
            paymentCore?.needPay!!
        )
        params["json_param"] = cashierModeBean
        return params
    }

    /**
     * The print job goes out as a bus event, and the loading dialog stays up until the printer
     * reports finish or failure.
     */
    private fun printReceipt() {
        val printer = buildPrintData()
        val callback = object : PrinterNewService.PrintCallback() {
            override fun onFinish() {
                dismissLoading()
            }
            override fun onFailure(message: String) {
                dismissLoading()
            }
            override fun onPrinted() {
            }
        }
        callback.mode = getPrintCopyCount()
        callback.params = buildPrintParams()
        callback.items = printer.printItems as ArrayList<PrintItem>
        EventBusUtil.post(callback)
    }

    /**
     * memberPoints needs tdLs1cBean whenever a member is set; online orders add their order
     * number, info and delivery name.
     */
    private fun buildPrintData(): RePaymentPrintTemplate {
        val printData = RePaymentPrintTemplate()

        printData.setBillNumber(mRepaymentUtil.billNumber)

        if (mRepaymentUtil.userBean != null) {
            printData.setCashierCode(mRepaymentUtil.userBean?.getBm())
        }

        printData.setReceivable(mRepaymentUtil.tdLs1cBean?.je_ys ?: 0.0)

        if (mRepaymentUtil.member != null) {
            printData.setMember(mRepaymentUtil.member)
            printData.memberPoints = mRepaymentUtil.tdLs1cBean!!.jf_yd_mxtotal.toDouble()
        }

        if (mRepaymentUtil.isOnlineOrder) {
            printData.setOrderNumber(mRepaymentUtil.onlineOrderHead?.dh)
            printData.setOnlineOrderInfo(mRepaymentUtil.onlineOrderInfo)
            printData.setDeliveryName(mRepaymentUtil.onlineOrderHead?.fs_wl_mc)
        }

        printData.setPaidAmount(paymentCore?.paidTotal!!)
        printData.setGoodsList(mRepaymentUtil.goodsList)

        if (!mRepaymentUtil.promotionList.isNullOrEmpty()) {
            printData.setPromotionList(mRepaymentUtil.promotionList)
        }

        printData.createTime = mRepaymentUtil.tdLs1cBean?.rq_create
        printData.setDiscountTotal(mRepaymentUtil.tdLs1cBean?.je_yh_total?.toDouble() ?: 0.0)
        printData.setPayInfo(paymentCore?.payInfo)
        printData.setRemark(mRepaymentUtil.remark)
        printData.setLsBean(mRepaymentUtil.tdLs1cBean)

        return printData
    }

    protected fun getPrintCopyCount(): Int = 1

    /**
     * Face payments hide the cancel button. The sticky post keeps the last result for subscribers
     * that register later. Unregistering means this presenter receives no further bus events after
     * any result.
     */
    private fun postPayResult(result: Boolean, message: String?) {
        val isWxFacePay = mIntent.getBooleanExtra("payWxFacePay", false)
        val showCancelButton = !isWxFacePay
        EventBusUtil.postSticky(SelfPaymentResultEvent(result, showCancelButton, message))
        EventBusUtil.unregister(this)
    }

    /**
     * Forwards each OperationResult to refreshWxFacePayResult, which acts only while a face
     * payment is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWxFacePayResult(event: OperationResult) {
        refreshWxFacePayResult(event.success)
    }

    /**
     * Cannot be cancelled, and confirming posts a successful OperationResultEvent, so the sale
     * finishes as paid after an upload failure. mContext must be a FragmentActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConfirmTextNow(event: ErrorTips) {
        SelfServiceConfirmDialogFragment()
            .setCancelHide()
            .setDialogCancelable(false)
            .setTitleText("收款数据上传失败")
            .setContentText(event.errorTips)
            .setOnClickListener(PaymentConfirmClickListener())
            .show((mContext as FragmentActivity).supportFragmentManager, "SelfServiceConfirmDialogFragment")
    }

    /**
     * Lets other code show or hide the loading dialog through a SuccessEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showOrDismissLoading(event: SuccessEvent) {
        if (event.success) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    /**
     * Discards every callback from the member consumption upload.
     */
    class EmptyCloudResultSubscriber : Observer<CloudResult<*>> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: CloudResult<*>) {}
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    /**
     * Confirm is the only action; it ends the sale as successful through onPaymentFinish.
     */
    class PaymentConfirmClickListener : SelfServiceConfirmDialogFragment.OnClickListener {
        override fun onConfirm() {
            EventBusUtil.post(OperationResultEvent(true))
        }
        override fun onCancel() { }
        override fun onClose() { }
    }

    private fun showLoading() {
        EventBusUtil.post(SelfShowLoadingDialogEvent(payFlagType))
    }

    private fun dismissLoading() {
        EventBusUtil.post(SelfDismissLoadingEvent())
    }

    private fun showToast(msg: String) {
        EventBusUtil.post(SelfShowToastDialogEvent(msg))
    }

    private fun showTip(msg: String) {
        EventBusUtil.post(SelfShowTipNowEvent(msg))
    }

    /**
     * Runs on the saver's posting thread during save. The header is built from the saver's
     * payTotal with zero change, and the header and body are saved locally before the upload
     * starts. Any exception while building, saving or starting the upload sends onError with
     * "数据异常", so startPay dispatches nothing.
     */
    @kotlin.jvm.Throws(PaymentSavingException::class)
    fun uploadHeaderAndBody(emitter: ObservableEmitter<Any>?) {
        try {
            LogUtils.logWithDate("表头数据上传------------------------------")
            this.lsHeader = mRepaymentUtil.createLsHeader(paymentSaver.payTotal, 0.0)
            paymentSaver.setChange(0.0)

            val _td_ls_2Beans = mRepaymentUtil.createLsBodyList(mRepaymentUtil.shop.id_shop)
            val data = TreeMap<String, String>()
            val lsHeader = JsonUtils.toJson(this.lsHeader)
            val lsBodyList = JsonUtils.toJson(_td_ls_2Beans)

            data["ls_1_data"] = lsHeader
            data["ls_2_data"] = lsBodyList

            LogUtils.logWithDate("ls_1_data : $lsHeader")
            LogUtils.logWithDate("ls_2_data : $lsBodyList")

            mRepaymentUtil.saveLsHeader(this.lsHeader!!)
            _td_ls_2Beans.forEach { mRepaymentUtil.saveLsBody(it) }

            cloudModel.payAsync(data, PaymentUploadSubscriber(emitter, this))
        } catch (e: Exception) {
            LogUtils.logWithDate("失败 : 数据异常")
            LogUtils.logWithDate("表头数据上传------------------------------End")
            emitter?.onError(Throwable("数据异常"))
            // Once onError has ended the emitter, this onComplete has no effect in RxJava.
            emitter?.onComplete()
        }
    }

    /**
     * Ignores the query reply and only clears wxAuthBean, so no result is reported twice.
     */
    private fun clearWxFaceAuth(map: Map<*, *>?) {
        wxAuthBean = null
    }

    /**
     * An empty map, empty rawdata or a return_code other than SUCCESS fails the payment. Otherwise
     * the rawdata is exchanged for an authorization.
     */
    private fun handleWxFaceAuthResponse(money: String, map: Map<*, *>?) {
        if (map == null || map.isEmpty()) {
            dismissLoading()
            postPayResult(false, "微信扫脸调起失败，Rawdata Fail")
            return
        }

        val returnCode = map["return_code"].toString()
        val returnMsg = map["return_msg"].toString()
        val rawdata = map["rawdata"].toString()

        if (TextUtils.isEmpty(rawdata) || "SUCCESS" != returnCode) {
            dismissLoading()
            postPayResult(false, "微信扫脸调起失败，Rawdata Fail : $returnMsg")
            return
        }

        requestWxFacePayAuth(rawdata, money)
    }

    /**
     * The time in seconds taken here becomes the startTime that payWxFace later checks against
     * expires_in.
     */
    private fun requestWxFacePayAuth(rawData: String, money: String) {
        val currentTime = System.currentTimeMillis() / 1000
        resultStore.requestFaceAuth(rawData, WxFacePayAuthCallback(currentTime, this, money))
    }
}
