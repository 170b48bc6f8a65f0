package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpView

/**
 * View of the common settings page; it needs nothing beyond MvpView.
 */
interface SettingsView : MvpView
