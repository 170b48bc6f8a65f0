package app.common.face.core.action

import syleza.cloudpos.presenter.event.result.OperationResult
import syleza.cloudpos.presenter.utils.EventBusUtils

/**
 * Face-pay steps the payment flow announces on the event bus.
 */
object FaceAction {
    /**
     * A paid bill: the payment presenter reports SUCCESS to the face service when the bill was
     * paid by face (updateWxFacePayResult).
     */
    @JvmStatic
    fun onPaySuccess() {
        // Posts a successful OperationResult on the event bus; the call hands back nothing to its
        // caller.
        EventBusUtils.post(OperationResult(true))
    }
}
