/*
 * Supplies a lambda that returns a new PaymentSubmitterBase on every call.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.payment.PaymentSubmitterBase

internal val cloudRefundSubmitterFactory: () -> PaymentSubmitterBase = { PaymentSubmitterBase() }
