/*
 * Applies only the first rule whose condition equals the one findCondition picks, returning null
 * if none does. That rule's ii_count is set to 1 and the result choice is left to
 * preferential.selectResults with the theme's lines.
 */
package syleza.cloudpos.paymentlib.promotion.strategy

import syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator as PromoteExamine
import syleza.cloudpos.paymentlib.promotion.calculator.PromoteCalculator
import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

class FirstMatchStrategy : PromoteStrategy {
    override fun select(
        examine: PromoteExamine,
        preferential: PromoteCalculator,
        promote: PromoteTheme
    ): List<PromoteResult>? {
        val iCondition = examine.findCondition(promote.in_rules!!)
        val iRule = promote.in_rules!!.firstOrNull { it.is_condition == iCondition } ?: return null

        iRule.ii_count = 1
        return preferential.selectResults(
            examine,
            iRule,
            promote.in_promote_sps!!
        )
    }
}
