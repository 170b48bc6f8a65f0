/*
 * Declares an empty presenter for DeviceView, so its behaviour comes only from BasePresenter and
 * DevicePresenterContract.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter.serialport

import com.syleza.selfservice.mvp.contract.settings.RemoteOpenDoorPresenter as DevicePresenterContract
import com.syleza.selfservice.mvp.contract.settings.DeviceView
import syleza.cloudpos.presenter.mvp.BasePresenter

class DevicePresenter : BasePresenter<DeviceView>(), DevicePresenterContract {

}
