/*
 * Passes the result of a stored-value card payment back through the caller's Ref holders. Failure
 * stores the message and clears the flag. Success replaces the held member's balance with figures
 * from the response and sets the flag.
 */
package syleza.cloudpos.paymentlib.util

import com.google.gson.Gson
import syleza.cloudpos.presenter.bean.server.cloud.RepaidCardPaymentBean
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DoubleUtil
import kotlin.jvm.internal.Ref

internal class StoredValueCardPayCallback(
    private val message: Ref.ObjectRef<String>,
    private val succeeded: Ref.BooleanRef,
    private val paymentUtil: RetailPaymentUtil
) : CloudSubscriber<RepaidCardPaymentBean>() {
    override fun onFailure(message: String?) {
        AppLogger.logMessage("储值卡 支付失败：$message")
        this.message.element = message.toString()
        succeeded.element = false
    }

    override fun onSuccess(t: RepaidCardPaymentBean?) {
        // The balance is replaced, not adjusted: it becomes je_qm plus je_qm_zs from the response.
        paymentUtil.member?.balance = DoubleUtil.add(t?.je_qm, t?.je_qm_zs)
        AppLogger.logMessage("储值卡 支付成功：${Gson().toJson(t)}")
        succeeded.element = true
    }

    override fun onFinish() = Unit
}
