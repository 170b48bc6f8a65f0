/*
 * Declares what a cart presenter offers its ShoppingView: finding goods by typed text, adding them
 * and shopping bags to the cart, repricing after a member or promotion change, and starting
 * payment by QR code, member or face. The payment state it keeps can be read back through
 * getPayGoodsList and getPayReceivable, and cleared with clearPayState.
 */
package pos.selfservice.core.mvp.contract

import android.os.Bundle
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.MvpPresenter

/**
 * Cart presenter: finds goods, keeps the member, applies promotions and starts the payment.
 */
interface ShoppingPresenterContract : MvpPresenter<ShoppingView> {
    fun queryGoods(text: String)
    fun addGoods(addGoodsList: List<Goods>, showAnim: Boolean)
    fun addShoppingBag()
    fun recalculateGoodsPrice()
    fun recalculateWeighGoods(goodsList: List<Goods>?, member: Member?)
    fun calculateReceivable(goodsList: List<Goods>?, isReturns: Boolean): Double
    fun setMember(member: Member?)
    fun getSelectedMember(): Member?
    fun onPayCodeScanned(qrCode: String)
    fun payByQrCode(qrCode: String)
    fun payWithMember(member: Member?)
    fun payByWxFace()
    /**
     * payCode defaults to null, so callers may leave it out; an implementation cannot declare its
     * own default and uses this one.
     */
    fun handlePromotion(member: Member?, payCode: String? = null)
    fun rePayment(goodsList: List<Goods>, member: Member?, payCode: String?)
    fun clearPayState()
    fun getPayGoodsList(): ArrayList<Goods>?
    fun getPayReceivable(): Double
    fun saveInstanceState(outState: Bundle)
    fun restoreInstanceState(savedInstanceState: Bundle?)
}
