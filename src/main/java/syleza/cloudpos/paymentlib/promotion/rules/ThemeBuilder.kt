/*
 * Base for the rule builders: subclasses implement createTheme and use two shared helpers to
 * assemble a PromoteTheme. buildTheme fills the header and up to three PromoteRule entries from
 * the first promotion row, and fillPromoteSps turns chosen cart lines into PromoteSps with prices
 * that depend on the model. Each subclass shown calls buildTheme before fillPromoteSps, which only
 * sets in_promote_sps on the theme it is given.
 */
package syleza.cloudpos.paymentlib.promotion.rules

import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.entity.bean.CashierPromoteBean
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme
import syleza.cloudpos.presenter.utils.DoubleUtil

abstract class ThemeBuilder {
    fun fillPromoteSps(
        promoteTheme: PromoteTheme,
        promoteSpList: List<CashierPromoteBean.SpsBean>,
        model: Int
    ) {
        val sps = ArrayList<PromoteSps>()
        promoteSpList.forEach {
            val promoteSp = PromoteSps(it.xh, it.zh_group, it.id_sp, it.mc ?: "", it.sl)
            if (model == 0) {
                promoteSp.id_dj = it.dj
                promoteSp.id_je = it.je
            } else {
                // For models other than 0, a nonzero je_yh_cx is taken off the amount and the unit
                // price recomputed: je 100, je_yh_cx 20 and id_sl 4 give id_je 80 and id_dj 20.
                if (it.je_yh_cx == 0.0) {
                    promoteSp.id_je = it.je
                    promoteSp.id_dj = it.dj
                } else {
                    promoteSp.id_je = it.je - it.je_yh_cx
                    promoteSp.id_dj = promoteSp.id_je / promoteSp.id_sl
                }
            }

            promoteSp.id_sl_cx_hyk = it.sl_cx_hyk
            promoteSp.id_sl_cx_gsjg = it.sl_cx_gsjg

            sps.add(promoteSp)
        }

        // The new list replaces any earlier in_promote_sps rather than adding to it.
        promoteTheme.in_promote_sps = sps
    }

    open fun buildTheme(promotes: List<Tb_promoteBean>): PromoteTheme {
        val result = PromoteTheme()

        // With no rows the theme keeps PromoteTheme's defaults and gets no rules.
        if (promotes.isEmpty()) return result

        // Only the first row is read, and its id_bill must not be null or this throws.
        val bean = promotes.first()
        bean.apply {
            result.dh = id_bill!!
            result.rule_name = rule_name
            result.id_object = id_object
            result.style = style
            result.style_name = "促销"
            result.examine = examine
            result.preferential = preferential
            result.strategy = strategy
            result.zh_group = zh_group
            result.sl_billxl = sl_billxl ?: 0.0
            result.flag_moling = flag_moling ?: 0
        }

        val xiRules = ArrayList<PromoteRule>()

        // Each condition/result/largess slot becomes one rule unless both condition and result are
        // null or empty, so in_rules keeps slot order with zero to three entries. Example:
        // condition_2 set, result_2 empty and a largess quantity of 2 give is_result "0",
        // is_largess "zs2" and id_sl_largess 2.0.
        for (i in 1..3) {
            var iCondition: String? = "0"
            var iResult: String? = "0"
            var idSl = 0.0

            when (i) {
                1 -> {
                    iCondition = bean.condition_1
                    iResult = bean.result_1
                    idSl = DoubleUtil.toDouble(bean.sl_largess_1)
                }
                2 -> {
                    iCondition = bean.condition_2
                    iResult = bean.result_2
                    idSl = DoubleUtil.toDouble(bean.sl_largess_2)
                }
                3 -> {
                    iCondition = bean.condition_3
                    iResult = bean.result_3
                    idSl = DoubleUtil.toDouble(bean.sl_largess_3)
                }
            }

            val imLargess = if (idSl > 0) "zs$i" else ""

            if (!iCondition.isNullOrEmpty() || !iResult.isNullOrEmpty()) {
                val xiRule = PromoteRule()
                xiRule.is_condition = if (!iCondition.isNullOrEmpty()) iCondition else "0"
                xiRule.is_result = if (!iResult.isNullOrEmpty()) iResult else "0"
                if (imLargess != null) {
                    xiRule.is_largess = imLargess
                }
                xiRule.id_sl_largess = idSl
                xiRule.ii_count = 0
                xiRules.add(xiRule)
            }
        }

        result.in_rules = xiRules

        return result
    }

    abstract fun createTheme(
        model: Int,
        id_object: String,
        id_spfl: String,
        sps: List<CashierPromoteBean.SpsBean>,
        promotes: List<Tb_promoteBean>
    ): PromoteTheme?
}
