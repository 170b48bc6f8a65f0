/*
 * Requests an open-door ticket string as soon as a view is attached and hands it to the view to
 * show as a barcode. A null ticket, an empty ticket and a request failure all end in the same
 * failure message, which asks the user to tap the code area to refresh.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter

import app.selfservice.view.BarcodeLoadView as BarcodePresenterContract
import app.selfservice.view.BarcodeDisplayView as BarcodeView

import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.mvp.model.CloudMsgArraySubscriber
import syleza.cloudpos.presenter.mvp.model.OpenDoorModel

class BarcodePresenter : BasePresenter<BarcodeView>(), BarcodePresenterContract {

    override fun attachView(view: BarcodeView?) {
        super.attachView(view)
        loadBarcode()
    }

    override fun loadBarcode() {
        val model = OpenDoorModel()
        model.requestOpenDoorTicket(object : CloudMsgArraySubscriber<String>() {
            override fun onFinish() {
            }

            override fun onSuccess(any: String?) {
                if (any == null || any.isEmpty()) {
                    refreshBarcode()
                } else {
                    view?.showBarcode(any)
                }
            }

            override fun onFailure(message: String?) {
                refreshBarcode()
            }
        })
    }

    private fun refreshBarcode() {
        val view = this.view
        view?.showLoadBarcodeFailed("二维码加载失败，请点击中间二位码区域尝试刷新！")
    }
}
