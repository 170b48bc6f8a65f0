/*
 * Presenter for the BaseView contract, with no behaviour beyond what BasePresenter provides.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.view.BaseView as DefaultPresenterContract

import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.MvpView

class DefaultPresenter : BasePresenter<MvpView>(), DefaultPresenterContract
