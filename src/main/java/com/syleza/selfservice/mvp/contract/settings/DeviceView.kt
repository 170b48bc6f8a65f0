package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpView

/**
 * View of the remote open door settings page; it needs nothing beyond MvpView.
 */
interface DeviceView : MvpView
