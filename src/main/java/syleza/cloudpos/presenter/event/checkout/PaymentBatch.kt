package syleza.cloudpos.presenter.event.checkout

import io.reactivex.ObservableEmitter
import syleza.cloudpos.presenter.bean.entity.Payment

/**
 * The user's answer to a payment that timed out: total is the choice (1 cancel, 2 mark as
 * exception, 3 retry), payments and stream are those of the running payment.
 */
class PaymentBatch(
    val success: Boolean,
    val total: Int,
    val payments: ArrayList<Payment>,
    val stream: ObservableEmitter<String>,
)
