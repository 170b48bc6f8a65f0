/*
 * Function object that returns a new RepaidCardPaymentModel each time it is invoked.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.sysinfo.RepaidCardPaymentModel

object CzkLoaderInitializer : () -> RepaidCardPaymentModel {
    override fun invoke() = RepaidCardPaymentModel()
}
