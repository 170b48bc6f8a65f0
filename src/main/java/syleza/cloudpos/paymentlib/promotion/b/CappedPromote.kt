/*
 * Capped promotion: the base amount is the id_sl total of one group, limited by the theme's
 * sl_billxl when that is non-zero. findCondition picks the largest rule condition reached after
 * the rules' consumption is subtracted. calculateResults spreads condition times count across the
 * items in list order, up to each item's unsettled remainder. It writes the progress back into
 * id_sl_cx.
 */
package syleza.cloudpos.paymentlib.promotion.b

import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.extensions.add2
import syleza.cloudpos.presenter.utils.extensions.multiplyInt
import syleza.cloudpos.presenter.utils.extensions.subtract

/**
 * 封顶促销方案
 */
class CappedPromote : PromoteCalculator() {
    override fun initAmount(promote: PromoteTheme) {
        // A totalAmount of 0 means no cap; every later comparison checks for non-zero first.
        this.totalAmount = promote.sl_billxl
        // Only the first group met in sps counts, because groupBy keeps insertion order; a null
        // sps list leaves amountText empty.
        this.amountText = promote.in_promote_sps?.groupBy { item -> item.is_group }?.map { (groupCode, sameGroupCommodities) ->
            groupCode to sameGroupCommodities.sumOf { item -> item.id_sl }
        }?.firstOrNull()?.second?.toString() ?: ""
    }

    override fun findCondition(rules: List<PromoteRule>): String {
        // When a non-zero cap is below the base, the cap replaces the base; for example, base 12,
        // cap 10 and one rule 3 x 2 give 10 - 6 = 4, which meets condition 3.
        val paymentAmount = rules.fold(0.0) { sum, item ->
            sum.add2(DoubleUtil.toDouble(item.is_condition).multiplyInt(item.ii_count))
        }.let { sumAmount ->
            if (totalAmount != 0.0 && DoubleUtil.toDouble(amountText) > totalAmount)
                totalAmount.subtract(sumAmount)
            else
                DoubleUtil.toDouble(amountText).subtract(sumAmount)
        }

        // Rules are tried from the highest condition down; the first one the amount meets is
        // returned, otherwise the empty string.
        return rules.sortedByDescending { item -> DoubleUtil.toDouble(item.is_condition) }.firstOrNull { rule ->
            paymentAmount >= DoubleUtil.toDouble(rule.is_condition)
        }?.is_condition ?: ""
    }

    override fun calculateResults(
        condition: String,
        rule: PromoteRule,
        sps: List<PromoteSps>,
    ): List<PromoteResult>? {
        val results: MutableList<PromoteResult> = ArrayList()

        // An empty condition yields an empty list here, not null.
        if (condition.isEmpty()) return results

        // The budget to spread is condition times ii_count, for example 3 x 2 = 6, cut to
        // totalAmount when a non-zero cap is smaller.
        var sumPaymentAmount = DoubleUtil.toDouble(condition).multiplyInt(rule.ii_count)

        // 判断总金额是否符合规则不符合，则用总金额计算该规则
        if (totalAmount != 0.0 && sumPaymentAmount > totalAmount) sumPaymentAmount = totalAmount

        // Items already fully settled are skipped. Each other item takes min(budget, id_sl -
        // id_sl_cx): a budget of 6 over unsettled 4 and 5 gives 4 and 2. Items reached after the
        // budget is spent still get a result of 0.
        sps.forEach { entity ->
            val canSettledAmount = entity.id_sl_cx

            // 判断商品是否结算完
            if (entity.id_sl - canSettledAmount != 0.0) {
                // 判断优惠金额是否小于商品可结算金额
                val paymentAmount = if (!(sumPaymentAmount >= entity.id_sl - entity.id_sl_cx)) {
                    sumPaymentAmount
                } else {
                    entity.id_sl - entity.id_sl_cx
                }

                sumPaymentAmount -= paymentAmount

                // The item itself is updated, so a later call on the same sps sees less left to
                // settle.
                entity.id_sl_cx = entity.id_sl_cx + paymentAmount

                results.add(
                    PromoteResult(entity.ii_xh, entity.is_group, entity.is_bm, entity.is_mc, entity.id_sl, entity.id_dj,
                        entity.id_je, 0.0, 0.0, paymentAmount, condition, rule.is_result, rule.is_largess, rule.id_sl_largess, rule.ii_count)
                )
            }
        }

        return results
    }
}
