/*
 * Keeps the tender lines of one checkout against a payable total and reports the balance to a
 * listener. canPay only validates: it applies the one-use and overpayment limits and records
 * nothing. pay, payWithCoupon, payWithCode and payWithOpenId record lines, and all of them go
 * through addPayment. addPayment merges a repeat of the same pay type into its existing line, adds
 * a negative 找零 change line when a type-1 amount overshoots by less than 100, and then pushes the
 * new balance through onPaymentUpdated. setListener(OnPaymentChangeListener) wraps the screen
 * listener in a PaymentListener adapter, so both listener kinds share one callback slot.
 */
package syleza.cloudpos.paymentlib.util

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import syleza.cloudpos.presenter.bean.db.Tb_payBean
import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.bean.entity.payment.DiscountCouponsBean
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.PayTypeCache

class PaymentCart {
    /**
     * Each remaining value passed here is the same value the remaining getter returns, so negative
     * change lines are already netted in.
     */
    interface PaymentListener {
        /**
         * payString and payDouble come from buildPayMap: change lines appear in payString but are
         * left out of payDouble.
         */
        fun onPaymentUpdated(remaining: Double, payString: String, payDouble: Double)
        fun onOverpaid(receivable: Double)
        fun onUnderpaid(amount: Double)
        fun onChangeExceeded(change: Double)
    }

    /**
     * Listener of the self-service payment screen, fed from the PaymentListener callbacks.
     */
    interface OnPaymentChangeListener {
        fun onTotalChanged(total: Double)
        fun onBalanceChanged(balance: Double, payString: String, payment_code: Double)
        fun onChangeAmountChanged(total: Double)
        fun onPaidChanged(total: Double)
    }

    /**
     * Public and mutable. Each Payment is one tender line, and change lines are stored here with a
     * negative amount, so totalPaid nets them out.
     */
    val payments = ArrayList<Payment>()
    /**
     * True only while notifyChanged is delivering its callback; it is exposed as both isSettling
     * and isSubmitted.
     */
    private var settling = false
    /**
     * Amount due. strictSettle and setTotal set it; assigning it directly fires no callback.
     */
    var payable: Double = 0.0
    /**
     * One slot shared by both setListener overloads, so whichever is called later replaces the
     * earlier listener.
     */
    private var listener: PaymentListener? = null

    val isSettling: Boolean get() = settling

    fun setListener(listener: PaymentListener?) {
        this.listener = listener
    }

    /**
     * Read only by canPay, where it turns an overpaying type-1 amount into a refusal reported
     * through onUnderpaid.
     */
    private var strictSettle: Boolean = true

    /**
     * Settles against this payable strictly: a type-1 overpayment is refused with onUnderpaid.
     */
    fun strictSettle(payable: Double) {
        this.payable = payable
        strictSettle = true
    }

    private fun addPayment(payBean: Tb_payBean, amount: String, score: Double, coupon: DiscountCouponsBean?, scanCode: String, wxOpenId: String) {
        // Empty amounts are ignored. For every type except 1, amounts that are zero or not numeric
        // are ignored too, while a type-1 amount of zero is recorded.
        if (TextUtils.isEmpty(amount) || (payBean.flag_type != 1 && !isNonZeroAmount(amount))) return

        val parseDouble = amount.toDouble()

        // The three-argument DoubleUtil.subs of payable, total paid and this amount serves below
        // as the balance after this tender.
        val subs = DoubleUtil.subs(payable, totalPaid(), parseDouble)

        // A pay type already on the list (matched with ==, which uses the bean's equals) adds to
        // that line instead of creating a new one. On a merge, the score, coupon, scan code and
        // openId are not updated.
        for (i in payments) {
            if (i.type == payBean) {
                // When a type-1 amount overshoots by less than 100, the excess is first booked as
                // a separate change line: a subs of -10 gives a line of -10. Both bounds are
                // exclusive, so an exact settle or an overshoot of 100 or more adds no change
                // line.
                if (payBean.flag_type == 1 && subs < 0 && subs > -100) {
                    // A new bean is built, so the matched pay type keeps its own flag_type and
                    // name.
                    val mBean = Tb_payBean()
                    mBean.id = payBean.id
                    mBean.flag_type = 0 //把找零的支付方式改成 0 即现金
                    mBean.mc = "找零"
                    payments.add(Payment("找零", (Math.abs(subs) * -1), mBean))
                }
                i.amount = DoubleUtil.add(i.amount, parseDouble)

                val map = buildPayMap()
                // The balance sent includes the change line added above, so a 10 overshoot reports
                // 0 rather than -10.
                listener?.onPaymentUpdated(
                    DoubleUtil.subs(payable, totalPaid()),
                    map["payString"]!!,
                    map["payDouble"]!!.toDouble()
                )
                return
            }
        }

        // Same change-line rule as the merge path, applied before the new line is appended, so the
        // change line comes first in the list.
        if (payBean.flag_type==1&&subs<0&&subs>-100){
            val mBean = Tb_payBean()
            mBean.id = payBean.id
            mBean.flag_type = 0 //把找零的支付方式改成 0 即现金
            mBean.mc = "找零"
            payments.add(Payment("找零", (Math.abs(subs) * -1), mBean))
        }
        // The new line keeps the caller's amount string. Extras are attached by type: score for 7,
        // coupon for 6 and 77, openId for 11, and the scan code for any type when it is non-empty.
        val payment = Payment(payBean.mc, amount, payBean)
        if (payBean.flag_type==7){
            payment.score = score
        }
        if (payBean.flag_type==6){
            payment.coupon = coupon
        }
        if (payBean.flag_type==77){
            payment.coupon = coupon
        }
        if (scanCode.isNotEmpty()){
            payment.scanCode = scanCode
        }
        if (payBean.flag_type==11){
            payment.wxOpenId = wxOpenId
        }
        payments.add(payment)

        val map = buildPayMap()
        // Reports the balance after the new line, and any change line, has been added.
        listener?.onPaymentUpdated(
            DoubleUtil.subs(payable, totalPaid()),
            map["payString"]!!,
            map["payDouble"]!!.toDouble()
        )
    }

    /**
     * Any parse failure counts as zero, so non-numeric text is dropped by addPayment for every
     * type except 1.
     */
    private fun isNonZeroAmount(amount: String): Boolean = try {
        amount.toDouble() != 0.0
    } catch (e: Exception) {
        false
    }

    /**
     * Refuses a second line of flag type 3, 7, 6 or 77, showing a toast; every other type passes.
     * It is called only from canPay when checkOnce is true, so the pay methods do not run it
     * themselves.
     */
    private fun checkCashOrScoreOnce(flagType: Int): Boolean {
        for (item in payments) {
            if (item.type.flag_type == flagType && flagType == 3) {
                ToastUtils.showLong("储值卡支付只能支付一次")
                return false
            }
            if (item.type.flag_type == flagType && flagType == 7) {
                ToastUtils.showLong("积分支付只能支付一次")
                return false
            }
            if (item.type.flag_type == flagType && flagType == 6) {
                ToastUtils.showLong("只能使用一次优惠券")
                return false
            }
            if (item.type.flag_type == flagType && flagType == 77) {
                ToastUtils.showLong("只能使用一次现金券")
                return false
            }
        }
        return true
    }

    /**
     * Applies the same one-line-per-cart rule to flag types 10, 4, 5 and 66. payWithCode and
     * payWithOpenId call it themselves, and a refusal only shows a toast, with no listener
     * callback and nothing returned to the caller.
     */
    private fun checkWechatOrAlipayOnce(flagType: Int): Boolean {
        for (item in payments) {
            if (item.type.flag_type == flagType && flagType == 10) {
                ToastUtils.showLong("云闪付只能支付一次")
                return false
            }
            if (item.type.flag_type == flagType && flagType == 4) {
                ToastUtils.showLong("支付宝只能支付一次")
                return false
            }
            if (item.type.flag_type == flagType && flagType == 5) {
                ToastUtils.showLong("微信只能支付一次")
                return false
            }
            if (item.type.flag_type == flagType && flagType == 66) {
                ToastUtils.showLong("数字人民币只能支付一次")
                return false
            }
        }
        return true
    }

    /**
     * payString lists every line as name:absolute amount, each entry prefixed by a space, while
     * payDouble sums only lines whose name lacks 找零. For example, a 60 line plus a -10 找零 line
     * give a payDouble of 60, although totalPaid is 50. Both keys are always set, so the !!
     * lookups in callers find them.
     */
    private fun buildPayMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        var payString = ""
        var payDouble: Double = 0.0
        if (payments.isNotEmpty()) {
            for (p in payments) {
                val name = p.name
                val amount = p.amount
                payString = "$payString $name:${Math.abs(amount.toDouble())}"
                if (!name.contains("找零")) {
                    payDouble = DoubleUtil.add(payDouble, p.amount)
                }
            }
        }
        map["payString"] = payString
        map["payDouble"] = payDouble.toString()
        return map
    }
    /**
     * Sums every line, change lines included, so the result is the net amount received.
     */
    private fun totalPaid(): Double {
        var sum = 0.0
        for (p in payments) {
            sum = DoubleUtil.add(sum, p.amount)
        }
        return sum
    }
    fun pay(payBean: Tb_payBean, amount: String) {
        pay(payBean, amount, 0.0)
    }
    /**
     * Records a line with no coupon, scan code or openId. No once-check runs here, so canPay has
     * to be called first for those limits to apply.
     */
    fun pay(payBean: Tb_payBean, amount: String, score: Double) {
        addPayment(payBean, amount, score, null, "", "")
    }
    /**
     * The coupon is kept only for flag types 6 and 77; for any other type, addPayment drops it.
     */
    fun payWithCoupon(payBean: Tb_payBean, amount: String, coupon: DiscountCouponsBean) {
        addPayment(payBean, amount, 0.0, coupon, "", "")
    }
    fun payWithCode(payBean: Tb_payBean, amount: String, code: String) {
        if (checkWechatOrAlipayOnce(payBean.flag_type)) {
            addPayment(payBean, amount, 0.0, null, code, "")
        }
    }
    /**
     * The openId is stored only when the flag type is 11; the code is stored whenever it is
     * non-empty.
     */
    fun payWithOpenId(payBean: Tb_payBean, amount: String, code: String, openId: String) {
        if (checkWechatOrAlipayOnce(payBean.flag_type)) {
            addPayment(payBean, amount, 0.0, null, code, openId)
        }
    }
    /**
     * Validates an amount without recording it; an empty amount counts as 0. A non-type-1 amount
     * may not exceed the balance, and types 4, 5, 10 and 11 must match the balance exactly. A
     * type-1 amount may overshoot by at most 100, and when checkUnderpaid and strictSettle are
     * both set, any overshoot is refused. Example: with a balance of 50, a type-1 amount of 60
     * leaves -10, giving onUnderpaid(10) and false; an amount of 200 leaves -150 and fires
     * onChangeExceeded.
     */
    fun canPay(payBean: Tb_payBean, amount: String, checkOnce: Boolean = true, checkUnderpaid: Boolean = true): Boolean {
        if (checkOnce && !checkCashOrScoreOnce(payBean.flag_type)) return false
        var amountNeed = 0.0
        if (!TextUtils.isEmpty(amount)){
            amountNeed = amount.toDouble()
        }
        val totalReceivable = DoubleUtil.subs(payable, totalPaid())
        if (payBean.flag_type!=1){
            if (DoubleUtil.subs(totalReceivable - amountNeed) < 0) {
                ToastUtils.showLong("支付金额不能大于"+totalReceivable)
                listener?.onOverpaid(totalReceivable)
                return false
            } else if (payBean.flag_type == 5 || payBean.flag_type == 4 || payBean.flag_type == 10 || payBean.flag_type == 11) {
                // Example: with a balance of 30, a type-5 amount of 20 passes the first test but
                // fails this exact-match test, calling onOverpaid(30).
                if (DoubleUtil.subs(totalReceivable - amountNeed) != 0.0) {
                    ToastUtils.showLong("移动支付操作需要结清所有金额")
                    listener?.onOverpaid(totalReceivable)
                    return false
                }
            }
        }else {
            // An overshoot of exactly 100 leaves -100 and is still allowed here.
            if (DoubleUtil.subs(totalReceivable - amountNeed) < -100) {
                ToastUtils.showLong("找零不能大于100元")
                listener?.onChangeExceeded(totalReceivable)
                return false
            }else {
                if (checkUnderpaid) {
                    val remaining = DoubleUtil.subs(totalReceivable - amountNeed)
                    if (strictSettle&&remaining < 0) {
                        listener?.onUnderpaid(Math.abs(remaining))
                        return false
                    }
                }
            }
        }
        return true
    }
    /**
     * Returns the amount of the first flag-type-0 line. Change lines are flag type 0 too, so if a
     * change line comes first, its amount is returned.
     */
    val cashPaid: Double get() {
        for (p in payments) {
            if (p.type.flag_type != 0) continue
            return p.amount.toDouble()
        }
        return 0.0
    }
    /**
     * The array has one slot per line in list order, but slots for lines that
     * PayTypeCache.isFlagType0 accepts stay null, so callers must skip nulls.
     */
    val paymentStrings: Array<String?> get() {
        val size = payments.size
        val paymentString = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            val p = payments[i]
            val mPaymentString = "${p.name}：${p.amount}"
            if (!PayTypeCache.isFlagType0(p)) {
                paymentString[i] = mPaymentString
            }
        }
        return paymentString
    }

    val remaining: Double get() = DoubleUtil.subs(payable, totalPaid())

    /**
     * Re-sends the current balance. settling is true only during the callback, so the listener can
     * tell this refresh apart from an addPayment update through isSettling.
     */
    fun notifyChanged() {
        val map = buildPayMap()
        settling = true
        listener?.onPaymentUpdated(
            DoubleUtil.subs(payable, totalPaid()),
            map["payString"]!!,
            map["payDouble"]!!.toDouble()
        )
        settling = false
    }

    // Names the self-service payment screen uses
    val isSubmitted: Boolean get() = settling
    val needPay: Double get() = payable
    val paidTotal: Double get() = totalPaid()
    /**
     * Includes change lines, shown with positive amounts.
     */
    val payInfo: String get() = buildPayMap()["payString"]!!

    private var changeListener: OnPaymentChangeListener? = null

    /**
     * Unlike strictSettle, this notifies the change listener and leaves strictSettle as it is.
     */
    fun setTotal(total: Double) {
        payable = total
        changeListener?.onTotalChanged(total)
    }

    /**
     * Stores the screen listener and installs an adapter as the PaymentListener, replacing any one
     * set before. A later setListener(PaymentListener) call replaces the adapter, after which the
     * screen gets no balance updates, though onTotalChanged still reaches it.
     */
    fun setListener(listener: OnPaymentChangeListener) {
        changeListener = listener
        setListener(object : PaymentListener {
            override fun onPaymentUpdated(remaining: Double, payString: String, payDouble: Double) {
                // onPaidChanged gets the net total including change lines, while onBalanceChanged
                // gets payDouble, which excludes them.
                listener.onPaidChanged(totalPaid())
                listener.onBalanceChanged(remaining, payString, payDouble)
            }
            // Overpaid and change-exceeded events reach the screen only as the toasts canPay
            // shows.
            override fun onOverpaid(receivable: Double) {}
            // The type-1 excess that would be change
            override fun onUnderpaid(amount: Double) = listener.onChangeAmountChanged(amount)
            override fun onChangeExceeded(change: Double) {}
        })
    }

    fun checkPay(payBean: Tb_payBean, amount: String): Boolean = canPay(payBean, amount)

    fun payByCode(payBean: Tb_payBean, amount: String, code: String) = payWithCode(payBean, amount, code)

    /**
     * openId comes before faceCode here and is reordered into payWithOpenId's code-then-openId
     * arguments.
     */
    fun payByFace(payBean: Tb_payBean, openId: String, faceCode: String, amount: String) = payWithOpenId(payBean, amount, faceCode, openId)

    /**
     * Drops every tender line; the refresh is reported as settling, so it starts no payment.
     */
    fun resetPayment() {
        payments.clear()
        notifyChanged()
    }
}
