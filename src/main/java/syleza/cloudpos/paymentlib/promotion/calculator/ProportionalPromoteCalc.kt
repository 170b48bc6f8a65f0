/*
 * Splits a theme's result price back over its items by amount. distribute first totals is_result
 * times ii_count over all rules and collects gift entries priced 0. It then rebuilds each item's
 * promoted quantity id_sl_cx from the results and sums the rounded amounts into rules. Next it
 * sets each item's id_je_yh to its amount less its share of that total, and pushes the rounding
 * gap onto the last item. in_rules and in_promote_sps must be non-null, and in_promote_sps must be
 * non-empty for the last step.
 */
package syleza.cloudpos.paymentlib.promotion.calculator

import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.extensions.add2
import syleza.cloudpos.presenter.utils.extensions.divide2
import syleza.cloudpos.presenter.utils.extensions.multiply
import syleza.cloudpos.presenter.utils.extensions.multiplyInt
import syleza.cloudpos.presenter.utils.extensions.subtract
import syleza.cloudpos.presenter.utils.extensions.subtractAll

class ProportionalPromoteCalc : PromoteCalculator {
    /**
     * Delegates selection to examine, passing its amountText as the condition.
     */
    override fun selectResults(examine: syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator, rule: PromoteRule, sps: List<PromoteSps>): List<PromoteResult>? = examine.calculateResults(examine.amountText, rule, sps)

    override fun distribute(promote: PromoteTheme, results: List<PromoteResult>, largesses: MutableList<CashierPromoteBean.LargessesBean>) {
        // 累加赠品
        var sum = 0.0
        for (rule_xh in promote.in_rules!!.indices) {
            val rule = promote.in_rules!![rule_xh]
            sum = (sum.add2(DoubleUtil.toDouble(rule.is_result).multiplyInt(rule.ii_count)))
            if (rule.is_largess.isNotEmpty() && rule.ii_count != 0) { // 加入赠品项
                val lb = CashierPromoteBean.LargessesBean()
                // li_rule_xh is the rule's 1-based position in in_rules.
                lb.li_rule_xh = rule_xh + 1
                lb.is_largess = rule.is_largess
                lb.id_sl_largess = (rule.id_sl_largess.multiplyInt(rule.ii_count))
                lb.id_dj_largess = 0.0
                largesses.add(lb)
            }
        }
        var rules = 0.0
        for (t in promote.in_promote_sps!!) {
            t.id_sl_cx = 0.0
            for (r in results) {
                if (r.ii_xh == t.ii_xh) {
                    t.id_sl_cx = (t.id_sl_cx.add2(r.id_sl_cx))
                }
            }
            rules += DecimalUtils.scaleHalfUp(2, (t.id_sl_cx.multiply(t.id_dj).toString())).toDouble()
        }
        // Skipped when no item has a promoted amount, which also avoids dividing by zero.
        if (rules != 0.0) {
            for (t in promote.in_promote_sps!!) { // 分摊优惠额   金额 - 比例 * sum
                t.id_je_yh = DecimalUtils.scaleHalfUp(2, (t.id_sl_cx.multiply(t.id_dj).subtract(
                        sum.multiply(t.id_sl_cx).multiply(t.id_dj).divide2(rules)).toString())).toDouble()
            }
        }
        var total = 0.0
        for (t in promote.in_promote_sps!!) {
            total = (total.add2(t.id_je_yh)) // 分摊优惠额
        }
        // Example: amounts 10, 10 and 10 give rules 30; with sum 20 each item gets 10 - 6.67 =
        // 3.33, so total is 9.99, and the remainder 30 - 20 - 9.99 = 0.01 lands on the last item
        // as 3.34.
        val remain = rules.subtractAll(sum, total) // 剩余优惠额分摊
        promote.in_promote_sps!!.last().id_je_yh = (promote.in_promote_sps!!.last().id_je_yh.add2(remain))
    }
}
