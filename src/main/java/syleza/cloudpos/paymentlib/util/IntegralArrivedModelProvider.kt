/*
 * Supplies a new MemberPayModel on every invocation, not a shared instance.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.MemberPayModel

val IntegralArrivedModelProvider: () -> MemberPayModel = { MemberPayModel() }
