package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.utils.AppLogger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reports the result through shared refs that the caller reads once the call is over; success is
 * only ever set to true here.
 */
class CouponPayObserver(
    private val success: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>
) : Observer<Any> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        try {
            val response = t.toString()
            // The whole body is inside a try, so a non-JSON body or a missing or non-boolean
            // "Success" key lands in the outer catch with a generic message instead of throwing.
            if (JSONObject(response).get("Success") as Boolean) {
                AppLogger.logWarning("优惠券 支付成功")
                success.element = true
            } else {
                // Only the first entry of the "Message" array is kept; an empty or missing array
                // falls back to a fixed text.
                errorMessage.element = try {
                    JSONObject(response).getJSONArray("Message")
                        .get(0).toString()
                } catch (e: Exception) {
                    "优惠券消费 错误信息解析出错"
                }
                AppLogger.logWarning("优惠券 支付失败：${errorMessage.element}")
            }
        } catch (e: Exception) {
            errorMessage.element = "优惠券 支付失败：解析错误"
            AppLogger.logWarning("优惠券 支付失败：解析错误")
        }
    }

    override fun onError(e: Throwable) {
        errorMessage.element = e.message.toString()
        AppLogger.logWarning("优惠券 支付失败：${e.message}")
        success.element = false
    }
}
