/*
 * Computes each rule result's discount from its own rate, then totals quantities and discounts per
 * item. distribute reads results rather than in_rules, so gift entries are numbered by their
 * position in results. is_result acts as the fraction of the amount kept, and the discount is the
 * rest of the line amount. in_promote_sps must be non-null.
 */
package syleza.cloudpos.paymentlib.promotion.calculator

import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.extensions.add2
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import syleza.cloudpos.presenter.utils.extensions.multiplyAll
import syleza.cloudpos.presenter.utils.extensions.multiplyInt
import syleza.cloudpos.presenter.utils.extensions.parseMoney
import syleza.cloudpos.presenter.utils.extensions.subtract

/**
 * 按结果平摊
 */
class ResultPromoteCalc : PromoteCalculator {
    override fun selectResults(examine: syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator, rule: PromoteRule, sps: List<PromoteSps>): List<PromoteResult>? = examine.calculateResults(examine.amountText, rule, sps)

    override fun distribute(promote: PromoteTheme, results: List<PromoteResult>, largesses: MutableList<CashierPromoteBean.LargessesBean>) {
        // 计算优惠额
        for (rule_xh in results.indices) { // 累加优惠金额
            val r = results[rule_xh]
            if (r.is_largess.isNotEmptyText() && r.ii_count != 0) { // 加入赠品项
                val lb = CashierPromoteBean.LargessesBean()
                lb.li_rule_xh = rule_xh + 1
                lb.is_largess = r.is_largess
                lb.id_sl_largess = (r.id_sl_largess.multiplyInt(r.ii_count))
                lb.id_dj_largess = 0.0
                largesses.add(lb)
            }
            // Example: id_sl_cx 2, id_dj 50 and is_result 0.8 give 2 × 50 × 0.2 = 20, passed
            // through parseMoney.
            r.id_je_yh = r.id_sl_cx.multiplyAll(r.id_dj, 1.0.subtract(DoubleUtil.toDouble(r.is_result))).parseMoney()
        }
        // id_sl_cx is cleared first so the quantity sums below start from zero.
        for (t in promote.in_promote_sps!!) {
            t.id_sl_cx = 0.0
        }
        // 按xh汇总结果
        for (t in promote.in_promote_sps!!) {
            for (r in results) {
                // Several results may share one ii_xh; all of them are added to that item.
                if (r.ii_xh == t.ii_xh) {
                    t.id_sl_cx = (t.id_sl_cx.add2(r.id_sl_cx))
                    t.id_je_yh = (t.id_je_yh.add2(r.id_je_yh))
                }
            }
        }
    }
}
