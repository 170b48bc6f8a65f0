package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpPresenter

/**
 * Presenter of the weigh settings page; it declares nothing beyond MvpPresenter.
 */
interface WeighSettingsPresenter : MvpPresenter<ReportView>
