/*
 * Presenter contract for a plain MvpView; it declares no members.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

interface CartBaseView : MvpPresenter<MvpView>
