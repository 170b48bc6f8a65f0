package app.selfservice.view

import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.mvp.contract.UpdateView

/**
 * Builds on UpdateView (showUpdateDialog registers the store) with restore and register calls.
 */
interface RegisterPresenter : UpdateView {
    fun startRestore()

    fun registerStore(searchBean: CloudStore?, screen: String)

    fun verifyAndRegister(store: CloudStore?, screen: String)
}
