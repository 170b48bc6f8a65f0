package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpPresenter

/**
 * Looks up the device's serial ports for the print settings screen.
 */
interface SerialPortPresenter : MvpPresenter<PrintSettingsView> {
    /**
     * Returns nothing; the ports found go to PrintSettingsView.showSerialPorts.
     */
    fun loadSerialPorts()
}
