/*
 * Declares the two-step contract for a promotion strategy: selectResults picks which items and
 * quantities a rule applies to, and distribute turns those results into per-item discounts and
 * gift entries.
 */
package syleza.cloudpos.paymentlib.promotion.calculator

import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

interface PromoteCalculator {
    // 选出参加促销的商品
    fun selectResults(examine: syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator, rule: PromoteRule, sps: List<PromoteSps>): List<PromoteResult>?

    // 分配优惠
    fun distribute(promote: PromoteTheme, results: List<PromoteResult>, largesses: MutableList<CashierPromoteBean.LargessesBean>)
}
