package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpView

/**
 * Print settings screen: receives the serial port paths found on the device.
 */
interface PrintSettingsView : MvpView {
    /**
     * Paths come as the presenter found them; the list may be empty.
     */
    fun showSerialPorts(list: List<String>)
}
