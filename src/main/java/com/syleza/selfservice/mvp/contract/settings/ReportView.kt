package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpView

/**
 * View of the weigh settings page; it needs nothing beyond MvpView.
 */
interface ReportView : MvpView
