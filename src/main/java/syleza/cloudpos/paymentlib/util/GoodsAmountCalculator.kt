/*
 * Computes the total reduction on one goods line. It first rounds the line's price, quantity and
 * discount in place, then adds the gap between the undiscounted and discounted amounts to the
 * reductions already recorded on the line.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil

/**
 * 商品金额计算器
 */
object GoodsAmountCalculator {
    
    /**
     * 格式化价格
     */
    private fun roundPrice(price: Double): Double {
        return DecimalUtils.scaleAltOnePlain(price.toString()).toDouble()
    }
    
    /**
     * 格式化金额
     */
    private fun roundMoney(money: Double): Double {
        return DecimalUtils.formatDefault(money.toString()).toDouble()
    }
    
    /**
     * 格式化数量
     */
    private fun roundQuantity(quantity: Double): Double {
        return DecimalUtils.scaleAltTwoPlain(quantity.toString()).toDouble()
    }
    
    /**
     * 格式化折扣
     */
    private fun roundDiscount(discount: Double): Double {
        return DecimalUtils.formatWithConfiguredScale(discount.toString()).toDouble()
    }

    /**
     * 计算商品优惠金额合计
     */
    fun computeNetAmount(itemGoods: Goods): Double {
        // The rounded values are written back into the Goods object, so this call also changes the
        // line's stored price, quantity and discount.
        itemGoods.price=roundPrice(itemGoods.price)
        itemGoods.quantity=roundQuantity(itemGoods.quantity)
        itemGoods.discount=roundDiscount(itemGoods.discount)
        // je_dj uses a factor of 1.0 and je_zhj uses the line discount; with price 10, quantity 2
        // and discount 0.9 they are 20 and 18, so je_jf below is 2.
        val je_dj=roundMoney(DoubleUtil.muls(itemGoods.price, itemGoods.quantity, 1.0).toDouble())
        val je_zhj=roundMoney(DoubleUtil.muls(itemGoods.price,itemGoods.quantity,itemGoods.discount).toDouble())
        var je_yh=itemGoods.je_yh
        // Only lines flagged isMl add je_mo_ling to the reduction.
        if(itemGoods.isMl){
            je_yh=DoubleUtil.add(je_yh,itemGoods.je_mo_ling).toDouble()
        }
        val je_jf=DoubleUtil.sub(je_dj,je_zhj)
        // The sum is not passed through roundMoney, so it keeps whatever precision DoubleUtil
        // returns.
        return DoubleUtil.adds(je_jf,je_yh,itemGoods.je_yh_cx,itemGoods.je_cx_yh_zsz).toDouble()
    }
}
