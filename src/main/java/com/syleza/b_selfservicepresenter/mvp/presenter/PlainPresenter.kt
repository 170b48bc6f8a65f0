/*
 * Presenter for the EmptyDialogView contract, with no behaviour beyond what BasePresenter
 * provides.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.view.EmptyDialogView as PlainPresenterContract

import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.MvpView

class PlainPresenter : BasePresenter<MvpView>(), PlainPresenterContract
