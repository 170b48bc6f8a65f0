package syleza.cloudpos.paymentlib.promotion.strategy

import syleza.cloudpos.paymentlib.promotion.examine.PromoteExamine
import syleza.cloudpos.paymentlib.promotion.preferential.PromoteCalculator
import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

interface PromoteStrategy {
    /**
     * Returns null when no rule of the theme applies; a non-null list may still be empty.
     */
    fun select(
        examine: PromoteExamine,
        preferential: PromoteCalculator,
        promote: PromoteTheme
    ): List<PromoteResult>?
}
