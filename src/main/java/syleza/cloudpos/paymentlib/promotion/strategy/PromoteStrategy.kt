/*
 * Contract for choosing which rules of a PromoteTheme apply and turning them into PromoteResult
 * entries through an examine object and a calculator; implementations may return null.
 */
package syleza.cloudpos.paymentlib.promotion.strategy

import syleza.cloudpos.paymentlib.promotion.b.PromoteCalculator as PromoteExamine
import syleza.cloudpos.paymentlib.promotion.calculator.PromoteCalculator
import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

interface PromoteStrategy {
    fun select(
        examine: PromoteExamine,
        preferential: PromoteCalculator,
        promote: PromoteTheme
    ): List<PromoteResult>?
}
