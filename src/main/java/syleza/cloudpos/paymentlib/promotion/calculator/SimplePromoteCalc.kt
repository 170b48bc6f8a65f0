/*
 * Prices gift entries at each rule's is_result and leaves item discounts untouched. Selection
 * passes the rule's is_condition as the condition instead of the examine object's amountText.
 * distribute builds gift entries from in_rules. It then recomputes each item's promoted quantity
 * from the results, capped at the item's quantity, and id_je_yh is not written.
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
import syleza.cloudpos.presenter.utils.extensions.multiplyInt

/**
 * 赠品按规则结果计价，不分摊优惠额
 */
class SimplePromoteCalc : PromoteCalculator {
    override fun selectResults(examine: syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator, rule: PromoteRule, sps: List<PromoteSps>): List<PromoteResult>? = examine.calculateResults(rule.is_condition, rule, sps)

    override fun distribute(promote: PromoteTheme, results: List<PromoteResult>, largesses: MutableList<CashierPromoteBean.LargessesBean>) {
        // 累加赠品
        var sum = 0.0
        for (rule_xh in promote.in_rules!!.indices) {
            val rule = promote.in_rules!![rule_xh]
            sum = (sum.add2(DoubleUtil.toDouble(rule.is_result).multiplyInt(rule.ii_count)))
            // Rules with no gift or with ii_count 0 add nothing to largesses.
            if (rule.is_largess.isNotEmpty() && rule.ii_count != 0) { // 加入赠品项
                val lb = CashierPromoteBean.LargessesBean()
                lb.li_rule_xh = rule_xh + 1
                lb.is_largess = rule.is_largess
                lb.id_sl_largess = (rule.id_sl_largess.multiplyInt(rule.ii_count))
                // Unlike the proportional and remainder calculators, the gift price here is the
                // rule's is_result rather than 0.
                lb.id_dj_largess = DoubleUtil.toDouble(rule.is_result)
                largesses.add(lb)
            }
        }
        var rules = 0.0
        for (t in promote.in_promote_sps!!) {
            t.id_sl_cx = 0.0
            for (r in results) {
                // A result that would push id_sl_cx past id_sl is skipped whole, not trimmed.
                if (r.ii_xh == t.ii_xh && t.id_sl >= r.id_sl_cx + t.id_sl_cx) {
                    t.id_sl_cx = r.id_sl_cx + t.id_sl_cx
                }
            }
            // 全部参加
            rules = rules.add2(DecimalUtils.scaleHalfUp(2, t.id_sl_cx.multiply(t.id_dj).toString()).toDouble())
        }
    }
}
