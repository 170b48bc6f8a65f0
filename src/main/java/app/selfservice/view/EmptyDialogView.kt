/*
 * Presenter contract for a plain MvpView that adds nothing beyond MvpPresenter.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

interface EmptyDialogView : MvpPresenter<MvpView>
