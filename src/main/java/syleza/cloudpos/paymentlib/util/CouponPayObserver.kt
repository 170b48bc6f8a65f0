/*
 * Handles the reply of a coupon payment by reading the "Success" flag from the reply's JSON text
 * and writing the outcome into the two refs supplied by the caller. A false flag or an unreadable
 * reply either retries through RetailPaymentUtil.verifyCoupon, or records an error message and
 * leaves success unchanged. Stream errors are never retried and set success to false.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.utils.AppLogger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reports the result through shared refs that the caller reads once the call is over; success is
 * only ever set to true here. Built with a RetailPaymentUtil, a failed or unparseable reply
 * triggers a new verification with attempt + 1.
 */
class CouponPayObserver(
    private val success: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>
) : Observer<Any> {
    private var attempt = 0
    private var paymentUtil: RetailPaymentUtil? = null
    private var payment: Payment? = null

    internal constructor(
        succeeded: Ref.BooleanRef,
        attempt: Int,
        message: Ref.ObjectRef<String>,
        paymentUtil: RetailPaymentUtil,
        payment: Payment
    ) : this(succeeded, message) {
        this.attempt = attempt
        this.paymentUtil = paymentUtil
        this.payment = payment
    }

    /**
     * Only the internal constructor sets paymentUtil, so an observer from the primary constructor
     * never retries; with attempt 5 a retry is still allowed and passes 6, while attempt 6 stops.
     */
    private fun canRetry() = paymentUtil != null && attempt <= 5

    private fun retry() {
        val coupon = paymentUtil!!.verifyCoupon(payment!!, attempt + 1)
        errorMessage.element = coupon.first
        success.element = coupon.second
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        try {
            val response = t.toString()
            // A missing key or a non-Boolean value throws here and goes to the outer catch, which
            // takes the same retry path as a false flag.
            if (JSONObject(response).get("Success") as Boolean) {
                AppLogger.logWarning("优惠券 支付成功")
                success.element = true
            } else if (canRetry()) {
                retry()
            } else {
                // Only the first entry of the Message array is kept; a missing or empty array
                // falls back to the fixed parse-error text.
                errorMessage.element = try {
                    JSONObject(response).getJSONArray("Message")
                        .get(0).toString()
                } catch (e: Exception) {
                    "优惠券消费 错误信息解析出错"
                }
                AppLogger.logWarning("优惠券 支付失败：${errorMessage.element}")
            }
        } catch (e: Exception) {
            if (canRetry()) {
                retry()
            } else {
                errorMessage.element = "优惠券 支付失败：解析错误"
                AppLogger.logWarning("优惠券 支付失败：解析错误")
            }
        }
    }

    override fun onError(e: Throwable) {
        errorMessage.element = e.message.toString()
        AppLogger.logWarning("优惠券 支付失败：${e.message}")
        success.element = false
    }
}
