/*
 * Passes the result of a points payment request back through Ref holders that the caller shares.
 * The callback writes success or the failure message into them, and on success it also overwrites
 * the held member's score.
 */
package syleza.cloudpos.paymentlib.util

import com.google.gson.Gson
import syleza.cloudpos.presenter.bean.server.cloud.IntegralArrivedBean
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppLogger
import kotlin.jvm.internal.Ref

internal class IntegralPayCallback(
    private val succeeded: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>,
    private val paymentUtil: RetailPaymentUtil
) : CloudSubscriber<IntegralArrivedBean>() {
    override fun onFailure(message: String?) {
        AppLogger.logMessage("积分 支付失败：$message")
        succeeded.element = false
        // A null message becomes the text "null" through toString(), so the holder is still
        // overwritten.
        this.message.element = message.toString()
    }

    override fun onSuccess(t: IntegralArrivedBean?) {
        AppLogger.logMessage("积分 支付成功：${Gson().toJson(t)}")
        // A null response sets the member's score to 0.0.
        paymentUtil.member?.score = t?.jf_qm ?: 0.0
        succeeded.element = true
    }

    override fun onFinish() = Unit
}
