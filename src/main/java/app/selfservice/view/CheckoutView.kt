/*
 * Presenter contract for a GoodsView that holds the cart's goods, total and member. It also drives
 * pricing, promotions, payment, printing and the saving and restoring of state through a Bundle.
 */
package app.selfservice.view

import android.os.Bundle
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpPresenter

interface CheckoutView : MvpPresenter<GoodsView> {
    val goodsList: ArrayList<Goods>
    val total: Double
    /**
     * Unlike goodsList and total, member can be reassigned by callers.
     */
    var member: Member

    fun updateGoods(goods: List<Goods>, selected: Boolean)
    fun saveState(outState: Bundle)
    fun restoreState(savedInstanceState: Bundle)
    fun calculateTotal(goods: List<Goods>, hasSelection: Boolean): Double
    /**
     * Both arguments default to null, so promotions can be loaded without a member or a trade
     * number.
     */
    fun loadPromote(member: Member? = null, tradeNo: String? = null)
    fun showPromote()
    fun showError(errorMsg: String)
    fun showMessage(message: String)
    fun printReceipt(goods: List<Goods>, member: Member)
    fun printOrder(goods: List<Goods>, member: Member, tradeNo: String)
    fun clearCart()
    fun finishCheckout()
    fun onCheckoutDone()
    fun showPayMode(payMode: String)
    fun doMemberCardPay(member: Member? = null)
}
