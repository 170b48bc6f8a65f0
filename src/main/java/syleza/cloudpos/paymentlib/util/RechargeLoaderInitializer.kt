/*
 * Function object returning a new CloudCheckModel on every invocation.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.sysinfo.CloudCheckModel

object RechargeLoaderInitializer : () -> CloudCheckModel {
    override fun invoke() =  CloudCheckModel()
}
