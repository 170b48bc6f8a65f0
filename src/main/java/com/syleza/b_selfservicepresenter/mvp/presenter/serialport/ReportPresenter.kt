/*
 * Declares an empty presenter for ReportView, so its behaviour comes only from BasePresenter and
 * ReportPresenterContract.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter.serialport

import com.syleza.selfservice.mvp.contract.settings.WeighSettingsPresenter as ReportPresenterContract
import com.syleza.selfservice.mvp.contract.settings.ReportView
import syleza.cloudpos.presenter.mvp.BasePresenter

class ReportPresenter : BasePresenter<ReportView>(), ReportPresenterContract {

}
