package com.syleza.selfservice.mvp.contract

import syleza.cloudpos.presenter.mvp.MvpView

/**
 * Home/ad screen: shows or hides the leave-shop (open door) entry.
 */
interface AdView : MvpView {
    /**
     * Takes a View visibility value such as View.VISIBLE or View.GONE.
     */
    fun setLeaveShopVisibility(visibility: Int)
}
