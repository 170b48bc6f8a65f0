package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.mvp.ui.contract.PlainPresenterContract

import syleza.cloudpos.presenter.mvp.BasePresenter

class PlainPresenter : BasePresenter<Any>(), PlainPresenterContract
