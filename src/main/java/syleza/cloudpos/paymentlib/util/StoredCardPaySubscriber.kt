/*
 * Receives the result of a stored-card payment through CloudSubscriber callbacks, setting the
 * caller's shared refs and, on success, the cached member balance in RePaymentUtil.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.server.cloud.RepaidCardPaymentBean
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.JsonUtils
import kotlin.jvm.internal.Ref

class StoredCardPaySubscriber(
    private val errorMessage: Ref.ObjectRef<String>,
    private val success: Ref.BooleanRef,
    private val util: RePaymentUtil
) : CloudSubscriber<RepaidCardPaymentBean>() {
    override fun onFailure(s: String?) {
        AppLogger.logWarning("储值卡 支付失败：${s.toString()}")
        errorMessage.element = s.toString()
        success.element = false
    }

    override fun onSuccess(t: RepaidCardPaymentBean?) {
        // The new balance is the sum of je_qm and je_qm_zs as computed by DoubleUtil.add; nothing
        // changes when util.member is null.
        util.member?.balance = DoubleUtil.add(t?.je_qm, t?.je_qm_zs)
        AppLogger.logWarning("储值卡 支付成功：${JsonUtils.toJson(t)}")
        success.element = true
    }

    override fun onFinish() {
    }
}
