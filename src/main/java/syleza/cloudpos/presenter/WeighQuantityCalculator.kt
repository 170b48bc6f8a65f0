/*
 * Derives the quantity of a weighed item from the money amount entered for it by dividing that
 * amount by the applicable unit price, and stores the result in goods.quantity. calcWeighQuantity
 * is the entry point. Non-promotional lines use the regular price. Promotional lines try the
 * member promotion price first, then the ordinary promotion price, then the regular price. A
 * promotion price applies only when it is positive, both window dates are present and the current
 * time lies strictly inside the window.
 */
package syleza.cloudpos.presenter

import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Member
import syleza.cloudpos.presenter.mvp.model.ParamStore
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WeighQuantityCalculator {

    /**
     * 普通促销称重数量计算（忽略会员）
     */
    private fun calcPromoQuantity(goods: Goods) {
        val rqColStart = goods.rq_tj_b
        val rqColEnd = goods.rq_tj_e
        try {
            if (goods.dj_tj > 0.0
                && rqColStart.isNotEmptyText()
                && rqColEnd.isNotEmptyText()
            ) {
                val curr = Date()
                // Dates must follow yyyy-MM-dd HH:mm:ss. Text that cannot be parsed throws, and
                // the catch then falls back to the regular price.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dateColStart = dateFormat.parse(rqColStart)
                val dateColEnd = dateFormat.parse(rqColEnd)

                val quantity: Double
                // Both bounds are exclusive, so at exactly the start or end moment the regular
                // price is used.
                if (curr > dateColStart && curr < dateColEnd) {
                    // 处于促销时间内，用促销价算数量
                    quantity = DoubleUtil.divide(goods.weighMoney, goods.dj_tj, ParamStore.slDigit + 3).toDouble()
                    goods.quantity = quantity
                } else {
                    quantity = DoubleUtil.divide(goods.weighMoney, goods.price, ParamStore.slDigit + 3).toDouble()
                    goods.quantity = quantity
                }
            } else {
                val quantity = DoubleUtil.divide(goods.weighMoney, goods.price, ParamStore.slDigit + 3).toDouble()
                goods.quantity = quantity
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val quantity = DoubleUtil.divide(goods.weighMoney, goods.price, ParamStore.slDigit + 3).toDouble()
            goods.quantity = quantity
        }
    }

    /**
     * 会员促销称重数量计算（优先会员，其次普通）
     */
    private fun calcMemberPromoQuantity(goods: Goods, member: Member?) {
        val rqColStart = goods.rq_tj_hy_b
        val rqColEnd = goods.rq_tj_hy_e
        val djCol = goods.dj_tj_hy
        try {
            // A null member skips the member price entirely, so non-members go straight to the
            // ordinary promotion calculation.
            if (member != null
                && djCol > 0.0
                && rqColStart.isNotEmptyText()
                && rqColEnd.isNotEmptyText()
            ) {
                val curr = Date()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dateColStart = dateFormat.parse(rqColStart)
                val dateColEnd = dateFormat.parse(rqColEnd)

                val quantity: Double
                if (curr > dateColStart && curr < dateColEnd) {
                    quantity = DoubleUtil.divide(goods.weighMoney, djCol, ParamStore.slDigit + 3).toDouble()
                    goods.quantity = quantity
                } else {
                    // Outside the member window, and on any failure in this method, the ordinary
                    // promotion rules decide the quantity.
                    calcPromoQuantity(goods)
                }
            } else {
                calcPromoQuantity(goods)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            calcPromoQuantity(goods)
        }
    }

    /**
     * 计算称重数量
     */
    fun calcWeighQuantity(goods: Goods, member: Member?) {
        val weighMoney = goods.weighMoney
        // 称重金额不大于0时不计算
        if (weighMoney <= -0.0) return

        // Only flag_tj equal to 1 marks a promotional line. Every other value divides by the
        // regular price.
        if (goods.flag_tj == 1) {
            // 促销商品
            calcMemberPromoQuantity(goods, member)
        } else {
            val quantity = DoubleUtil.divide(weighMoney, goods.price, ParamStore.slDigit + 3).toDouble()
            goods.quantity = quantity
        }
    }
}
