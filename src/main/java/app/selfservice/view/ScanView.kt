/*
 * Presenter contract for an AdView with calls to start and stop scanning.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpPresenter

interface ScanView : MvpPresenter<AdView> {
    fun startScan()

    fun stopScan()
}
