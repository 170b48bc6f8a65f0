/*
 * Declares an empty presenter for SettingsView, so its behaviour comes only from BasePresenter and
 * SettingsPresenterContract.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter.serialport

import com.syleza.selfservice.mvp.contract.settings.SettingsPresenterContract
import com.syleza.selfservice.mvp.contract.settings.SettingsView
import syleza.cloudpos.presenter.mvp.BasePresenter

class SettingsPresenter : BasePresenter<SettingsView>(), SettingsPresenterContract {

}
