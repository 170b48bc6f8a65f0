package com.syleza.selfservice.mvp.contract

import syleza.cloudpos.presenter.mvp.MvpPresenter

/**
 * Presenter of the home/ad screen: reprints the last bill and checks whether the shop opens the
 * door.
 */
interface AdContract : MvpPresenter<AdView> {
    /**
     * Neither call returns a result, so any outcome reaches the screen through AdView.
     */
    fun printBill()
    fun checkOpenDoor()
}
