package pos.selfservice.core.mvp.contract

import android.content.Intent
import com.syleza.b_selfservicepresenter.event.SelfServiceGoodsEvent
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.Promotion
import syleza.cloudpos.presenter.mvp.MvpView

/**
 * The cart screen driven by ShoppingPresenterContract.
 */
interface ShoppingView : MvpView {
    fun getCartGoods(): List<Goods>

    /** Rows whose subtotal changed after a price recalculation. */
    fun notifyGoodsPriceChanged(positions: List<Int>)

    /** New lines to append, the line last touched and the existing lines whose subtotal changed. */
    fun onGoodsAdded(newGoods: List<Goods>, position: Int, modifiedGoods: List<Int>)

    fun refreshGoods()

    fun showGoodsChooser(code: String)

    fun showShoppingBagChooser(goodsList: List<Pair<String, Goods>>)

    fun showNoShoppingBag()

    /**
     * member and payCode may be null, as in ShoppingPresenterContract.handlePromotion.
     */
    fun showGiftGoods(goodsList: List<Goods>, member: Member?, payCode: String?, promotionList: List<Promotion>)

    fun showSelfServicePay(event: SelfServiceGoodsEvent)

    fun notifySelfServicePay(event: SelfServiceGoodsEvent)

    fun startPay(intent: Intent)
}
