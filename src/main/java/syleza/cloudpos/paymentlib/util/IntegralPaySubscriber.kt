/*
 * Receives the result of a points payment through CloudSubscriber callbacks, writing the outcome
 * into the caller's shared refs and, on success, updating the cached member held by RePaymentUtil.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.server.cloud.IntegralArrivedBean
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.JsonUtils
import kotlin.jvm.internal.Ref

class IntegralPaySubscriber(
    private val success: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>,
    private val util: RePaymentUtil
) : CloudSubscriber<IntegralArrivedBean>() {
    override fun onFailure(s: String?) {
        // A null message becomes the text "null" through toString(), both in the log and in
        // errorMessage.
        AppLogger.logWarning("积分 支付失败：${s.toString()}")
        success.element = false
        errorMessage.element = s.toString()
    }

    override fun onSuccess(t: IntegralArrivedBean?) {
        AppLogger.logWarning("积分 支付成功：${JsonUtils.toJson(t)}")
        // The member score is replaced with jf_qm; a null response sets it to 0.0.
        util.member?.score = t?.jf_qm ?: 0.0
        success.element = true
    }

    override fun onFinish() {
    }
}
