/*
 * Supplies a lambda that builds a new CloudPaymentSubmitter on every call.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.payment.CloudPaymentSubmitter

internal val cloudPaymentSubmitterFactory: () -> CloudPaymentSubmitter = { CloudPaymentSubmitter() }
