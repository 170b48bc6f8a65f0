/*
 * Screen contract that shows a loaded barcode string or a load-failure message.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpView

interface BarcodeDisplayView : MvpView {
    fun showBarcode(barcode: String)
    fun showLoadBarcodeFailed(errmsg: String)
}
