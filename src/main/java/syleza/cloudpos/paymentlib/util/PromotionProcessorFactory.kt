/*
 * Picks a ThemeBuilder implementation for a promotion type code. It builds a new instance on every
 * call, so callers never share builder state.
 */
package syleza.cloudpos.paymentlib.util

import syleza.cloudpos.paymentlib.promotion.rules.BillObjectThemeBuilder
import syleza.cloudpos.paymentlib.promotion.rules.LargessExcludeBuilder
import syleza.cloudpos.paymentlib.promotion.rules.ObjectGroupPromotion
import syleza.cloudpos.paymentlib.promotion.rules.ObjectThemeBuilder
import syleza.cloudpos.paymentlib.promotion.rules.PathPromotion
import syleza.cloudpos.paymentlib.promotion.rules.ThemeBuilder

class PromotionProcessorFactory {
    companion object {
        fun createPromotionProcessor(type: String?): ThemeBuilder? {
            when(type){
                "dzsp"->return BillObjectThemeBuilder()
                "bill"->return LargessExcludeBuilder()
                "dp"->return ObjectThemeBuilder()
                "zh"->return ObjectGroupPromotion()
                "spfl"->return PathPromotion()
            }
            // Null, or any code other than the five listed, falls through the when and yields
            // null.
            return null
        }
    }
}
