/*
 * Presenter contract for a plain MvpView; it adds nothing beyond MvpPresenter.
 */
package app.selfservice.view.widget

import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

interface WidgetExtraView : MvpPresenter<MvpView>
