/*
 * Supplies a new OnLineCountModel on every invocation, not a shared instance.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.OnLineCountModel

val OnLineOrderModelProvider: () -> OnLineCountModel = { OnLineCountModel() }
