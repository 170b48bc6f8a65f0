/*
 * Settings page with a fixed layout and no view setup. Its only behavior is supplying a
 * DevicePresenter, typed as RemoteOpenDoorPresenter, to the base fragment through getPresenter.
 */
package com.syleza.selfservice.fragment.commonsettings

import com.syleza.selfservice.mvp.contract.settings.RemoteOpenDoorPresenter
import com.syleza.b_selfservicepresenter.mvp.presenter.serialport.DevicePresenter
import com.syleza.selfservice.base.BaseNewLeakFragment
import com.syleza.selfservice.lib.LayoutResources
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView

class RemoteOpenDoorSettingsFragment : BaseNewLeakFragment(), MvpView {

    private val remoteOpenDoorPresenter: RemoteOpenDoorPresenter = DevicePresenter()

    override fun getRootViewId(): Int = LayoutResources.fragment_remote_open_door_settings

    override fun initView() {}

    override fun getPresenter(): MvpPresenter<*>? = remoteOpenDoorPresenter
}
