/*
 * Spreads the total of the rules' is_result values over a theme's items by amount, keeping the
 * rounding remainder on the last item. distribute collects gift entries priced 0. It rebuilds each
 * item's id_sl_cx from the results without exceeding its quantity id_sl and sums the rounded
 * amounts. It then gives each item sum times its amount, divided by that total. in_rules and
 * in_promote_sps must be non-null, and in_promote_sps must be non-empty.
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
import syleza.cloudpos.presenter.utils.extensions.multiply
import syleza.cloudpos.presenter.utils.extensions.multiplyAll
import syleza.cloudpos.presenter.utils.extensions.multiplyInt

class RemainderPromoteCalc : PromoteCalculator {
    override fun selectResults(examine: syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator, rule: PromoteRule, sps: List<PromoteSps>): List<PromoteResult>? = examine.calculateResults(examine.amountText, rule, sps)

    override fun distribute(promote: PromoteTheme, results: List<PromoteResult>, largesses: MutableList<CashierPromoteBean.LargessesBean>) {
        // 累加赠品
        var sum = 0.0
        for (rule_xh in promote.in_rules!!.indices) {
            val rule = promote.in_rules!![rule_xh]
            sum = (sum.add2(DoubleUtil.toDouble(rule.is_result).multiplyInt(rule.ii_count)))
            if (rule.is_largess.isNotEmpty() && rule.ii_count != 0) { // 加入赠品项
                val lb = CashierPromoteBean.LargessesBean()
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
                // A result is taken whole or skipped: with id_sl 3 and two results of 2, the first
                // gives 2 and the second (2 + 2 > 3) is ignored.
                if (r.ii_xh == t.ii_xh && t.id_sl >= r.id_sl_cx + t.id_sl_cx) {
                    t.id_sl_cx += r.id_sl_cx
                }
            }
            // 全部参加
            rules += (DecimalUtils.scaleHalfUp(2, t.id_sl_cx.multiply(t.id_dj).toString()).toDouble())
        }
        if (rules != 0.0) {
            var count: Double
            for (t in promote.in_promote_sps!!) {
                // Example: sum 10 over three items with an amount of 10 each gives 3.33 apiece.
                count = (sum.multiplyAll(t.id_sl_cx, t.id_dj) / rules) // 按金额比例分摊
                t.id_je_yh = DecimalUtils.scaleHalfUp(2, count.toString()).toDouble()
            }
        }
        var total = 0.0
        for (t in promote.in_promote_sps!!) {
            total += t.id_je_yh // 分摊优惠额
        }
        // 剩余优惠额分摊
        promote.in_promote_sps!!.last().id_je_yh += (sum - total)
    }
}
