/*
 * Maps a strategy code to a fresh calculator instance on every call; a null or unrecognised code
 * yields null, which callers must handle.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.paymentlib.promotion.calculator.PromoteCalculator as DiscountCalculator
import syleza.cloudpos.paymentlib.promotion.calculator.ProportionalPromoteCalc
import syleza.cloudpos.paymentlib.promotion.calculator.RemainderPromoteCalc
import syleza.cloudpos.paymentlib.promotion.calculator.ResultPromoteCalc
import syleza.cloudpos.paymentlib.promotion.calculator.SimplePromoteCalc

class DiscountRuleFactory {
    companion object {
        /**
         * Returns PromoteCalculator under its import alias; string matching is exact and
         * case-sensitive.
         */
        fun createDiscount(strategyCode: String?): DiscountCalculator? {
            return when (strategyCode) {
                "jj" -> SimplePromoteCalc()
                "yh" -> RemainderPromoteCalc()
                "zhj" -> ProportionalPromoteCalc()
                "zk" -> ResultPromoteCalc()
                else -> null
            }
        }
    }
}
