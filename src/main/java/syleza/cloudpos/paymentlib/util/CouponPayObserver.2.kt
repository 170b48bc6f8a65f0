package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.utils.AppLogger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Coupon payment result; a failed or unparseable reply triggers a new verification with attempt +
 * 1.
 */
internal class CouponPayObserver(
    private val succeeded: Ref.BooleanRef,
    private val attempt: Int,
    private val message: Ref.ObjectRef<String>,
    private val paymentUtil: RetailPaymentUtil,
    private val payment: Payment
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onError(e: Throwable) {
        AppLogger.logMessage("优惠券 支付失败：${e.message.toString()}")
        message.element = e.message.toString()
        succeeded.element = false
    }

    override fun onNext(t: Any) {
        try {
            val result = t.toString()
            // The reply must be JSON with a boolean "Success" field; any parse or cast error goes
            // to the outer catch.
            if (JSONObject(result)["Success"] as Boolean) {
                AppLogger.logMessage("优惠券 支付成功")
                succeeded.element = true
            } else {
                // Retries stop once attempt exceeds 5; starting from 0 that allows seven tries in
                // total.
                if (attempt > 5) {
                    try {
                        val msg = JSONObject(result).getJSONArray("Message")
                        // This logs the message from before it is overwritten by the server's
                        // text.
                        AppLogger.logMessage("优惠券 支付失败：${message.element}")
                        // Only the first entry of the "Message" array is shown to the user.
                        message.element = msg[0].toString()
                    } catch (e1: Exception) {
                        AppLogger.logMessage("优惠券 支付失败：${message.element}")
                        message.element = "优惠券消费 错误信息解析出错"
                    }
                } else {
                    // The nested verification's result replaces this observer's outcome.
                    val coupon = paymentUtil.verifyCoupon(payment, attempt + 1)
                    message.element = coupon.first
                    succeeded.element = coupon.second
                }
            }
        } catch (e: Exception) {
            if (attempt > 5) {
                AppLogger.logMessage("优惠券 支付失败：解析错误")
                message.element = "优惠券 支付失败：解析错误"
            } else {
                val coupon = paymentUtil.verifyCoupon(payment, attempt + 1)
                message.element = coupon.first
                succeeded.element = coupon.second
            }
        }
    }

    override fun onComplete() = Unit
}
