package syleza.cloudpos.presenter.event

import java.io.Serializable

/**
 * 自助收银支付结果事件
 */
data class SelfPaymentResultEvent(val payState: Boolean, val showSuccess: Boolean, val errorTips: String?) : Serializable
