/*
 * Supplies a lambda that creates a new RepaidCardPaymentModel each time it runs.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.mvp.model.sysinfo.RepaidCardPaymentModel

internal val czkLoaderFactory: () -> RepaidCardPaymentModel = { RepaidCardPaymentModel() }
