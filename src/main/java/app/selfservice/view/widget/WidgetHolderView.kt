/*
 * Presenter contract for a plain MvpView with no members of its own.
 */
package app.selfservice.view.widget

import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

interface WidgetHolderView : MvpPresenter<MvpView>
