/*
 * Settles a combined payment that charges a balance and points in one request. The outcome goes
 * back through the caller's Ref holders. On success, both Payment objects are marked paid, and the
 * held member's balance and score are overwritten from the response.
 */
package syleza.cloudpos.paymentlib.util

import com.google.gson.Gson
import syleza.cloudpos.presenter.bean.entity.Payment
import syleza.cloudpos.presenter.bean.server.cloud.JeConsumeAndJfDxBean
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DoubleUtil
import kotlin.jvm.internal.Ref

internal class StoredValueIntegralCallback(
    private val message: Ref.ObjectRef<String>,
    private val succeeded: Ref.BooleanRef,
    private val payment: Payment,
    private val secondPayment: Payment,
    private val paymentUtil: RetailPaymentUtil
) : CloudSubscriber<JeConsumeAndJfDxBean>() {
    override fun onFailure(message: String?) {
        AppLogger.logMessage("储值积分 支付失败：$message")
        // A null failure message becomes a fixed text instead of the string "null".
        this.message.element = message ?: "未知异常"
        succeeded.element = false
    }

    override fun onSuccess(t: JeConsumeAndJfDxBean) {
        // Both payments are flagged together because one response settles both.
        payment.isPayed = true
        secondPayment.isPayed = true
        AppLogger.logMessage("储值积分 支付成功：${Gson().toJson(t)}")
        // Each entry overwrites the balance, so only the last entry's je_qm plus je_qm_zs remains;
        // a null or empty list leaves the balance unchanged.
        t.BatchConsume?.forEach { consume ->
            paymentUtil.member?.balance = DoubleUtil.add(consume.je_qm, consume.je_qm_zs)
        }
        paymentUtil.member?.score = t.jf_qm ?: 0.0
        succeeded.element = true
    }

    override fun onFinish() = Unit
}
