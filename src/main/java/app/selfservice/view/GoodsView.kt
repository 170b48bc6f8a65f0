/*
 * Screen contract for the goods list. It covers showing, refreshing and clearing goods, showing
 * orders and promotions, reacting to goods events and intents, and reporting selected indexes and
 * barcode results.
 */
package app.selfservice.view

import android.content.Intent
import com.syleza.b_selfservicepresenter.event.SelfServiceGoodsEvent
import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.bean.entity.Promotion
import syleza.cloudpos.presenter.mvp.MvpView

interface GoodsView : MvpView {
    /**
     * removeIdxList is nullable, so implementations must handle the case where no removal indexes
     * are given.
     */
    fun showGoods(goods: List<Goods>, addGoods: Int, removeIdxList: List<Int>?)
    fun refreshGoods()

    fun clearGoods()
    fun showOrder(orderGoods: List<Goods>, member: Member, tradeNo: String, allGood: List<Promotion>)
    fun showPromotions(data: List<Pair<String, Goods>>)
    fun onGoodsAdded(event: SelfServiceGoodsEvent)
    fun onGoodsEvent(goodsEvent: SelfServiceGoodsEvent)
    fun handleIntent(intent: Intent)

    fun showSelectedIndexes(selectedIndexes: ArrayList<Int>)
    fun showBarcodeResult(barcode: String)

    fun getGoods(): List<Goods>
}
