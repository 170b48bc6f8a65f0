/*
 * Lists serial-port device paths off the main thread and passes them to the view. loadSerialPorts
 * wraps fetchPortPaths in an Observable that runs on the IO scheduler, emits one list and
 * completes, then delivers it on the Android main thread. The view's showSerialPorts gets one list
 * either way: the found paths, or an empty list when none exist or the lookup throws, with both of
 * those cases logged.
 */
package com.syleza.b_selfservicepresenter.mvp.presenter.serialport

import com.melleZo.sesrialPort.SerialPortFinder
import com.syleza.selfservice.mvp.contract.settings.SerialPortPresenter as SerialPortListPresenterContract
import com.syleza.selfservice.mvp.contract.settings.PrintSettingsView as SerialPortListView
import syleza.cloudpos.presenter.mvp.BasePresenter
import syleza.cloudpos.presenter.utils.AppLogger.logError
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SerialPortListPresenter : BasePresenter<SerialPortListView>(), SerialPortListPresenterContract {

    private fun fetchPortPaths(emitter: ObservableEmitter<List<String>>) {
        val finder = SerialPortFinder()
        val devices = finder.allDevicesPath.toList() ?: ArrayList<String>()
        emitter.onNext(devices)
        emitter.onComplete()
    }

    override fun loadSerialPorts() {
        // An exception thrown by SerialPortFinder inside this callback is routed by
        // Observable.create to onError instead of escaping on the IO thread.
        Observable.create<List<String>> { fetchPortPaths(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(portList: List<String>) {
                    if (portList.isEmpty()) {
                        logError("串口端口数量为0，请重试！")
                    }
                    view.showSerialPorts(portList)
                }

                override fun onError(e: Throwable) {
                    logError("获取串口端口失败（${e.message}）")
                    view.showSerialPorts(mutableListOf())
                }

                override fun onComplete() {}
            })
    }
}
