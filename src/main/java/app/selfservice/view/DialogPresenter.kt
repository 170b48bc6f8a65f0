package app.selfservice.view

import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

/**
 * Typed to the base MvpView and adds no members to MvpPresenter.
 */
interface DialogPresenter : MvpPresenter<MvpView>
