package com.syleza.selfservice.mvp.contract.settings

import syleza.cloudpos.presenter.mvp.MvpPresenter

/**
 * Presenter of the remote open door settings page; it declares nothing beyond MvpPresenter.
 */
interface RemoteOpenDoorPresenter : MvpPresenter<DeviceView>
