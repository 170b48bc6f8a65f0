package com.syleza.b_selfservicepresenter.event

import syleza.cloudpos.presenter.bean.entity.Goods

/**
 * The cart handed to the payment dialogs (sticky): goods, amount due as text, the channel flag
 * chosen for the pay code and whether a payment is already running.
 */
class SelfServiceGoodsEvent(val goodsList: List<Goods>, val totalMoney: String) {
    /**
     * Zero until the payment flow picks a channel.
     */
    var payType: Int = 0
    /**
     * notifySelfServicePay sets this before the event is reposted sticky.
     */
    var isPaying: Boolean = false
}
