/*
 * Presenter contract for a plain MvpView that declares no members of its own.
 */
package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

interface BaseView : MvpPresenter<MvpView>
