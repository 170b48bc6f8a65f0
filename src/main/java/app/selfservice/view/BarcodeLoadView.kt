/*
 * Presenter contract attached to a BarcodeDisplayView, exposing one loadBarcode call.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpPresenter

interface BarcodeLoadView : MvpPresenter<BarcodeDisplayView> {
    fun loadBarcode()
}
