package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.mvp.ui.contract.DefaultPresenterContract

import syleza.cloudpos.presenter.mvp.BasePresenter

class DefaultPresenter : BasePresenter<Any>(), DefaultPresenterContract
