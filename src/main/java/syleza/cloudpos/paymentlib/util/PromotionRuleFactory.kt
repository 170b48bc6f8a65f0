/*
 * Returns a new promotion rule for a strategy code on each call, or null for a null or unknown
 * code.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.paymentlib.promotion.b.AmountThresholdPromote
import syleza.cloudpos.paymentlib.promotion.b.CappedPromote
import syleza.cloudpos.paymentlib.promotion.b.GroupPromote
import syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator

class PromotionRuleFactory {
    companion object {
        /**
         * This PromoteCalculator is the promotion.b type, distinct from the one the discount
         * factory returns.
         */
        fun createRule(strategyCode: String?): PromoteCalculator? {
            return when (strategyCode) {
                "je" -> AmountThresholdPromote()
                "sl" -> CappedPromote()
                "zhsp" -> GroupPromote()
                else ->null
            }
        }
    }

}
