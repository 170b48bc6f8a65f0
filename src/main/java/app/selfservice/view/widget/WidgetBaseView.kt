/*
 * Presenter contract for a plain MvpView that declares no members.
 */
package app.selfservice.view.widget

import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

interface WidgetBaseView : MvpPresenter<MvpView>
