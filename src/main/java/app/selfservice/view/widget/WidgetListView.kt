/*
 * Screen contract that displays a list of strings.
 */
package app.selfservice.view.widget

import syleza.cloudpos.presenter.mvp.MvpView

interface WidgetListView : MvpView {
    fun showItems(items: List<String>)
}
