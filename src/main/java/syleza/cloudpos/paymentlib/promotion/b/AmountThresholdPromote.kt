/*
 * Threshold promotion: the sum of the items' id_je is the base amount. The largest rule condition
 * still met after subtracting all rules' condition times count is chosen. Every item then gets a
 * result marked fully settled under that condition.
 */
package syleza.cloudpos.paymentlib.promotion.b

import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.extensions.add2
import syleza.cloudpos.presenter.utils.extensions.multiply

/**
 * 阈值促销方案
 */
class AmountThresholdPromote : PromoteCalculator() {
    override fun initAmount(promote: PromoteTheme) {
        // The !! makes a theme without in_promote_sps throw here; the sum is kept as text in the
        // shared amountText field.
        this.amountText = promote.in_promote_sps!!.sumOf { item -> item.id_je }.toString()
    }

    override fun findCondition(rules: List<PromoteRule>): String {
        // Each rule's is_condition times ii_count is added up and taken off the base; for example,
        // base 300 with one rule 100 x 1 leaves 200.
        val sumAmount = rules.fold(0.0) { sum, item ->
            sum.add2(DoubleUtil.toDouble(item.is_condition).multiply(item.ii_count.toDouble()))
        }
        val paymentAmount = DoubleUtil.sub(DoubleUtil.toDouble(amountText), sumAmount)

        // Rules are tried from the highest condition down, so the first match is the largest one
        // reached, 100 in the example above; no match gives the empty string.
        return rules.sortedByDescending { item -> DoubleUtil.toDouble(item.is_condition) }.firstOrNull { rule ->
            paymentAmount >= DoubleUtil.toDouble(rule.is_condition)
        }?.is_condition ?: ""
    }

    override fun calculateResults(
        condition: String,
        rule: PromoteRule,
        sps: List<PromoteSps>,
    ): List<PromoteResult>? {
        // An empty condition yields null here, not an empty list.
        if (condition.isEmpty()) return null

        val results: MutableList<PromoteResult> = ArrayList(sps.size)

        // Each item is marked fully settled by setting id_sl_cx to id_sl, so the caller's sps
        // objects change, and the result records the whole id_sl as settled.
        sps.forEach { entity ->
            entity.id_sl_cx = entity.id_sl

            results.add(
                PromoteResult(entity.ii_xh, entity.is_group, entity.is_bm, entity.is_mc, entity.id_sl, entity.id_dj,
                    entity.id_je, 0.0, 0.0, entity.id_sl_cx, condition, rule.is_result, rule.is_largess, rule.id_sl_largess, rule.ii_count)
            )
        }

        return results
    }
}
