/*
 * Grouped promotion: items' id_sl are totalled per group A, B and C. Conditions hold pieces made
 * of a quantity followed by a one-letter group code. findCondition checks those pieces against the
 * group totals. calculateResults spends each piece's quantity times count on the items of that
 * group and records the settled amounts back on the items.
 */
package syleza.cloudpos.paymentlib.promotion.b

import syleza.cloudpos.presenter.bean.entity.bean.PromoteResult
import syleza.cloudpos.presenter.bean.entity.bean.PromoteRule
import syleza.cloudpos.presenter.bean.entity.bean.PromoteSps
import syleza.cloudpos.presenter.bean.entity.bean.PromoteTheme
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.extensions.add2
import syleza.cloudpos.presenter.utils.extensions.multiply
import syleza.cloudpos.presenter.utils.extensions.multiplyInt
import syleza.cloudpos.presenter.utils.extensions.subtract

/**
 * 分组促销方案
 */
class GroupPromote : PromoteCalculator() {
    /**
     * These running totals are filled only by initAmount and are never reset, so a second
     * initAmount call adds to them; other group codes are ignored.
     */
    private var sumGroupA = 0.0
    private var sumGroupB = 0.0
    private var sumGroupC = 0.0

    override fun initAmount(promote: PromoteTheme) {
        promote.in_promote_sps?.forEach { item ->
            when (item.is_group) {
                "A" -> this.sumGroupA += item.id_sl
                "B" -> this.sumGroupB += item.id_sl
                "C" -> this.sumGroupC += item.id_sl
            }
        }
    }

    override fun findCondition(rules: List<PromoteRule>): String {
        // Pairs of (group code, quantity text) from every rule: the last character of a piece is
        // the group code and the rest is the quantity, so piece 2A gives (A, 2).
        val freeMap: MutableList<Pair<String, String>> = mutableListOf()
        var ruleCount = 0.0

        // ruleCount is overwritten for each rule, so after this loop it holds the last rule's
        // ii_count, which scales every quantity below.
        rules.forEach { item ->
            ruleCount = item.ii_count.toDouble()

            val splits = item.is_condition.split(*charArrayOf())

            splits.forEach { splitString ->
                val groupCode = splitString.substring(splitString.length - 1)

                freeMap.add(groupCode to splitString.substring(0, splitString.length - 1))
            }
        }

        // The required amount per piece is its quantity times ruleCount, for example 2 x 3 = 6.
        val sumValues: MutableList<Double> = freeMap.mapTo(mutableListOf()) { item ->
            DoubleUtil.toDouble(item.second).multiply(ruleCount)
        }

        val isGroupQty: MutableList<Double> = freeMap.mapTo(mutableListOf()) { item ->
            DoubleUtil.toDouble(item.second)
        }

        rules.forEach { rule ->
            var sumGroupA = 0.0
            var sumGroupB = 0.0
            var sumGroupC = 0.0

            // The entry's index, not its group code, picks the total: entries 0, 1 and 2 are taken
            // from A, B and C, and later entries are ignored.
            freeMap.forEachIndexed { index, _ ->
                when (index) {
                    0 -> sumGroupA = this.sumGroupA.subtract(sumValues[index])

                    1 -> sumGroupB = this.sumGroupB.subtract(sumValues[index])

                    2 -> sumGroupC = this.sumGroupC.subtract(sumValues[index])
                }
            }

            var conditionResult = false

            // Each total minus its requirement must still be at least the bare quantity: A at 10
            // gives 10 - 6 = 4 >= 2, which passes. The loop stops at the first failure. An empty
            // list leaves the result false.
            for (index in 0 until freeMap.size) {
                conditionResult = when (index) {
                    0 -> sumGroupA >= isGroupQty[index]
                    1 -> sumGroupB >= isGroupQty[index]
                    2 -> sumGroupC >= isGroupQty[index]
                    else -> conditionResult
                }

                if (!conditionResult) break
            }

            // The first rule whose check passes returns its whole is_condition string; if none
            // passes, the empty string comes back.
            if (conditionResult) return rule.is_condition
        }

        return ""
    }

    /**
     * Unlike the other calculators, there is no early return for an empty condition.
     */
    override fun calculateResults(
        condition: String,
        rule: PromoteRule,
        sps: List<PromoteSps>,
    ): List<PromoteResult>? {
        val splitList: MutableList<String> = mutableListOf()
        val amountList: MutableList<String> = mutableListOf()

        // Each piece's budget is its quantity times this rule's ii_count, not the ruleCount used
        // in findCondition.
        val betweenPayment = rule.ii_count

        condition.split(*charArrayOf()).forEach { splitString ->
            splitList.add(splitString.substring(splitString.length - 1))

            amountList.add(splitString.substring(0, splitString.length - 1))
        }

        val paymentList: MutableList<Double> = ArrayList()

        amountList.forEach { amount ->
            paymentList.add(
                DoubleUtil.toDouble(amount).multiplyInt(betweenPayment)
            )
        }

        val results: MutableList<PromoteResult> = ArrayList()

        // For each piece, items of its group are filled in list order with min(budget, id_sl -
        // id_sl_cx). A budget of 6 over unsettled 4 and 5 gives 4 and 2. Items met after the
        // budget is spent get results of 0.
        for (paymentListIndex in 0 until paymentList.size) {
            sps.forEach { entity ->
                // 判断当前商品所属组是否与优惠支付金额列表所属组相同
                if (entity.is_group == splitList[paymentListIndex]) {
                    // 判断商品是否结算完
                    if (entity.id_sl - entity.id_sl_cx != 0.0) {
                        // 判断优惠金额是否小于商品可结算金额
                        val faPaymentAmount: Double
                        if (paymentList[paymentListIndex] >= entity.id_sl.subtract(entity.id_sl_cx)) {
                            faPaymentAmount = entity.id_sl.subtract(entity.id_sl_cx)

                            paymentList[paymentListIndex] = paymentList[paymentListIndex].subtract(faPaymentAmount)
                        } else {
                            faPaymentAmount = paymentList[paymentListIndex]

                            paymentList[paymentListIndex] = paymentList[paymentListIndex].subtract(faPaymentAmount)
                        }

                        // The shared item is updated, so a later piece naming the same group sees
                        // only what is still unsettled.
                        entity.id_sl_cx = entity.id_sl_cx.add2(faPaymentAmount)

                        results.add(
                            PromoteResult(entity.ii_xh, entity.is_group, entity.is_bm, entity.is_mc, entity.id_sl, entity.id_dj,
                                entity.id_je, 0.0, 0.0, faPaymentAmount, condition, rule.is_result, rule.is_largess, rule.id_sl_largess, rule.ii_count)
                        )
                    }
                }
            }
        }

        return results
    }
}
