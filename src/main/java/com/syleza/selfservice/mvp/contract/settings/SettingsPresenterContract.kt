package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpPresenter

/**
 * Presenter of the common settings page; it declares nothing beyond MvpPresenter.
 */
interface SettingsPresenterContract : MvpPresenter<SettingsView>
