package app.selfservice.view

import syleza.cloudpos.presenter.mvp.contract.UpdateView

/**
 * Builds on UpdateView; restoreDatabase is its only addition.
 */
interface RegisterPresenter : UpdateView {
    fun restoreDatabase()
}
