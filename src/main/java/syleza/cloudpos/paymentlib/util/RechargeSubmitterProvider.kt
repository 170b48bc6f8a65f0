/*
 * Supplies a new CloudCheckModel on every invocation, not a shared instance.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.sysinfo.CloudCheckModel

val RechargeSubmitterProvider: () -> CloudCheckModel = { CloudCheckModel() }
