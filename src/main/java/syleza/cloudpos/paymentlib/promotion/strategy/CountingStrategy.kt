/*
 * Applies every rule whose condition can be met, counting how often each is met. Conditions come
 * from findCondition on the examine object; afterwards each rule with a nonzero count goes to
 * calculateResults and all results are merged into one list.
 */
package syleza.cloudpos.paymentlib.promotion.strategy

import syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator as PromoteExamine
import syleza.cloudpos.paymentlib.promotion.calculator.PromoteCalculator
import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyCollection
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText

class CountingStrategy : PromoteStrategy {
    override fun select(
        examine: PromoteExamine,
        preferential: PromoteCalculator,
        promote: PromoteTheme
    ): List<PromoteResult>? {
        // A new list holding the same rule objects, so the counts raised below also show on
        // promote.in_rules.
        val iRules = promote.in_rules!!.toMutableList()
        // Count how often each condition is met until none is left
        var iCondition = examine.findCondition(iRules)
        // Each pass raises ii_count on every rule sharing the found condition; the loop ends only
        // when findCondition yields no text.
        while (iCondition.isNotEmptyText()) {
            iRules.forEach {
                if (it.is_condition == iCondition) it.ii_count += 1
            }
            iCondition = examine.findCondition(iRules)
        }


        val xiResults = ArrayList<PromoteResult>()

        iRules.forEach {
            if (it.ii_count != 0) {
                val oResults = examine.calculateResults(it.is_condition, it, promote.in_promote_sps!!)
                if (oResults.isNotEmptyCollection()) {
                    xiResults.addAll(oResults!!)
                }
            }
        }

        return xiResults
    }
}
