/*
 * Maps a rule-type code to a new promotion strategy instance, or to null when the code is not
 * recognised.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.paymentlib.promotion.strategy.CountingStrategy
import syleza.cloudpos.paymentlib.promotion.strategy.FirstMatchStrategy
import syleza.cloudpos.paymentlib.promotion.strategy.PromoteStrategy

class DiscountRuleFactory2 {
    companion object {
        /**
         * Matching is exact and case-sensitive, so null or any other text returns null, which
         * callers must handle.
         */
        fun createDiscountRule(type: String?): PromoteStrategy? {
            return if(type=="man")
                FirstMatchStrategy()
            else if(type=="mei")
                CountingStrategy()
            else
                null
        }
    }
}
