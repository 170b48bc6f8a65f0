/*
 * Presenter contract for a WidgetListView with a single refresh call.
 */
package app.selfservice.view.widget

import syleza.cloudpos.presenter.mvp.MvpPresenter

interface WidgetPresenterView : MvpPresenter<WidgetListView> {
    fun refresh()
}
