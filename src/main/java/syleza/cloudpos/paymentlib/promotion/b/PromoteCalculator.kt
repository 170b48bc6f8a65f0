/*
 * Base for promotion calculators, meant to be called in order: initAmount fills totalAmount,
 * amountText or subclass state from a theme; findCondition picks the reached condition or the
 * empty string; calculateResults turns that condition into per-item results.
 */
package syleza.cloudpos.paymentlib.promotion.b

import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme

abstract class PromoteCalculator {
    var totalAmount: Double = 0.0
    var amountText: String = ""

    // 根据促销主题初始化计算所需的数据
    abstract fun initAmount(promote: PromoteTheme)

    // 返回满足的优惠条件，没有则返回空串
    abstract fun findCondition(rules: List<PromoteRule>): String

    // 按优惠条件计算各商品的促销结果
    abstract fun calculateResults(condition: String, rule: PromoteRule, sps: List<PromoteSps>): List<PromoteResult>?
}
