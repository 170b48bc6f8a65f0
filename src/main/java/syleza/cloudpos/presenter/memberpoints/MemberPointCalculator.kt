/*
 * Computes a member's loyalty points for a sale from its line items. calculateForStoreId stores
 * the items and member in fields, then builds one multiplier from four shop-parameter strategies
 * (member birthday from hysr, weekday, day of month, and a date-time window); a later strategy
 * with a positive rate overrides every earlier one. calcPoints loads store point rules through
 * PointRuleDao and scores lines first per product, then per category, then the remaining lines as
 * a bill. Each of those scores is scaled by the multiplier. computeRule searches rules in a fixed
 * shop and member-class fallback order.
 */
package syleza.cloudpos.presenter.memberpoints

import syleza.cloudpos.presenter.bean.db.Tb_hyBean
import syleza.cloudpos.presenter.bean.db.Tb_hy_jfruleBean
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean
import syleza.cloudpos.presenter.bean.db.Ts_parm_shopBean
import syleza.cloudpos.presenter.dao.PointRuleDao
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.mvp.model.ShopParamStore
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.DateUtils
import syleza.cloudpos.presenter.utils.DecimalUtils
import syleza.cloudpos.presenter.utils.LunarUtils
import java.util.Calendar

/**
 * @desc   会员积分计算器
 * - 支持生日/周/日/时段等多种积分策略
 * - 基于商品、分类、票据层面设置计算积分
 */
class MemberPointCalculator {

    /**
     * Set by calculateForStoreId before the strategy methods run; getRateByType and timeWindowRate
     * dereference member and items with !!, so they must not be called earlier.
     */
    private var member: Tb_hyBean? = null
    private var items: List<Td_ls_2cBean>? = null
    /**
     * Assigned only in jfz and read by timeWindowRate as the sale amount checked against the
     * hy_jfsz_xs_je minimum.
     */
    private var amount: Double = 0.0
    private var discount: Double = 0.0

    // ==================== 公开接口 ====================

    /**
     * 获取积分值
     * @param body    本次交易商品明细
     * @param member  本次交易的会员信息
     * @param je      本次交易金额 — 用来匹配时段积分的金额下限
     * @param mmt     扣减金额 — 不为空时不按商品/分类计算积分，并从整单金额中扣除
     */
    fun jfz(
        body: List<Td_ls_2cBean>,
        member: Tb_hyBean,
        je: Double,
        mmt: Double? = null
    ): Double {
        amount    = je
        return calculateForCurrentStore(body, member, mmt)
    }

    fun calculateForCurrentStore(body: List<Td_ls_2cBean>, member: Tb_hyBean, mmt: Double?): Double {
        // The !! operators throw NullPointerException when SessionStore has no cloudStore or it
        // has no id_shop.
        return calculateForStoreId(body, member, SessionStore.cloudStore!!.id_shop!!, mmt)
    }

    fun calculateForStoreId(body: List<Td_ls_2cBean>, member: Tb_hyBean, storeId: String, mmt: Double?): Double {
        // An empty body returns before the fields are touched, so member and items keep the
        // previous call's values.
        if (body.isEmpty()) return 0.0
        items  = body
        this.member = member
        val hyRate       = getRateByType()
        val weekKind     = getWeekDayRate()
        val monthlyRate  = getDayOfMonthRate()
        val timeRate     = timeWindowRate()
        // Fallback chain, last positive rate wins: hyRate 2, weekKind null, monthlyRate 3 and
        // timeRate null give 3; all null or non-positive gives 1.0.
        val hyFactor     = if (hyRate     != null && hyRate     > 0) hyRate     else 1.0
        val weekFactor   = if (weekKind   != null && weekKind   > 0) weekKind   else hyFactor
        val dayFactor    = if (monthlyRate != null && monthlyRate> 0) monthlyRate else weekFactor
        val timeFactor   = if (timeRate   != null && timeRate   > 0) timeRate   else dayFactor
        // Only calcPoints is guarded; a non-numeric parmvalue in the strategy calls above throws
        // NumberFormatException to the caller.
        return try {
            calcPoints(timeFactor, storeId, mmt)
        } catch (e: Exception) {
            e.printStackTrace(); 0.0
        }
    }

    // ==================== 积分策略检测（private） ====================

    private fun isSameWeek(hy: Tb_hyBean): Boolean {
        val bd = hy.hysr
        if (bd == null || bd.isEmpty()) return false
        // Prefixing hysr with the current year yields the member's birthday date this year; the
        // week matches when both Monday and Sunday dates equal those returned for an empty string.
        val members = DateUtils.getWeekRange("${DateUtils.currentYear()}$bd")
        val current = DateUtils.getWeekRange("")
        return members["mondayDate"]  == current["mondayDate"]
                && members["sundayDate"] == current["sundayDate"]
    }

    private fun monthRate(hy: Tb_hyBean, shopParam: Ts_parm_shopBean): Double {
        val bd = hy.hysr
        // hysr must be exactly four characters; the first two are taken as the month. Anything
        // else gives 1.0.
        if (bd == null || bd.isEmpty() || bd.length != 4) return 1.0
        val birthMonth = bd.substring(0, 2)
        val todayMonth = DateUtils.formatNow("MM")
        // With flag_nl == 1 the month is checked after conversion through toLunarDate; otherwise
        // the raw first two characters are compared with today's MM.
        if (hy.flag_nl == 1 && isCurrentMonth(bd)) return shopParam.parmvalue?.toDouble() ?: 1.0
        if (hy.flag_nl != 1 && birthMonth == todayMonth) return shopParam.parmvalue?.toDouble() ?: 1.0
        return 1.0
    }

    private fun getRateByType(): Double? {
        val hy = member!!
        // A member without hysr gets 1.0, which the caller treats the same as no birthday rate.
        if (hy.hysr.isNullOrEmpty()) return 1.0

        // A null return, from a missing or disabled parameter, makes the caller fall back to 1.0.
        val nbjfStr = ShopParamStore.findShopParm("hy_jfsz_hysr_nbjf") ?: return null
        if (isParamDisabled(nbjfStr)) return null

        // hy_jfsz_hysr_lx selects day, month or week matching; any other value means no birthday
        // rate.
        return when (ShopParamStore.findShopParm("hy_jfsz_hysr_lx")?.parmvalue) {
            "day"   -> if (isBirthdayToday(hy))  nbjfStr.parmvalue?.toDouble() else 1.0
            "month" -> monthRate(hy, nbjfStr)
            "week"  -> if (isSameWeek(hy)) nbjfStr.parmvalue?.toDouble() else 1.0
            else    -> 1.0
        }
    }

    private fun getDayOfMonthRate(): Double? {
        val dayParam = ShopParamStore.findShopParm("hy_jfsz_day_nbjf")
        if (isParamDisabled(dayParam)) return null
        val days = ShopParamStore.findShopParm("hy_jfsz_day_val")?.parmvalue
        if (days.isNullOrEmpty()) return null
        val tokens = splitNonEmpty(days) ?: return null
        val curDay = DateUtils.currentDayOfMonth().toString()
        // Returns the rate only when a comma-separated token of hy_jfsz_day_val equals today's
        // day-of-month text; otherwise null.
        return tokens.firstOrNull { it == curDay }?.let {
            dayParam?.parmvalue?.toDouble()
        }
    }

    private fun getWeekDayRate(): Double? {
        val wpol = ShopParamStore.findShopParm("hy_jfsz_week_nbjf") ?: return null
        if (isParamDisabled(wpol)) return null
        // A null parmvalue gives 0.0, which the caller treats as no weekday override.
        val weekRate = wpol.parmvalue?.toDouble() ?: 0.0
        val weekDays = ShopParamStore.findShopParm("hy_jfsz_week_val")?.parmvalue
        if (weekDays.isNullOrEmpty()) return null
        val tokens = splitNonEmpty(weekDays) ?: return null
        // Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, so hy_jfsz_week_val must
        // use that numbering, e.g. "2,7" for Monday and Saturday.
        val curDow = DateUtils.toCalendar(DateUtils.currentDateTimeText())[Calendar.DAY_OF_WEEK].toString()
        return if (tokens.any { it == curDow }) weekRate else null
    }

    private fun timeWindowRate(): Double? {
        val firstRQ = items!![0].rq_create ?: return null
        val t1 = DateUtils.parseMillis(firstRQ, "yyyy-MM-dd HH:mm:ss")
        val t2 = DateUtils.parseMillis(ShopParamStore.findShopParm("hy_jfsz_xs_rq_b")?.parmvalue, "yyyy-MM-dd HH:mm:ss")
        val t3 = DateUtils.parseMillis(ShopParamStore.findShopParm("hy_jfsz_xs_rq_e")?.parmvalue, "yyyy-MM-dd HH:mm:ss")
        val priceStr = ShopParamStore.findShopParm("hy_jfsz_xs_je")?.parmvalue
        // If parseMillis returns 0 for the first item's rq_create or either window bound, no
        // time-window rate applies.
        if (t2 == 0L || t3 == 0L || t1 == 0L) return null
        val priceLimit = try {
            priceStr?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            e.printStackTrace(); return null
        }
        // The magnitude is compared, so a refund with amount -150 still passes a limit of 100.
        if (Math.abs(amount) < priceLimit) return null
        // The window is inclusive at both ends and is tested against the first line's rq_create
        // only.
        if (t1 < t2 || t1 > t3) return null
        val diff = ShopParamStore.findShopParm("hy_jfsz_xs_nbjf") ?: return null
        if (isParamDisabled(diff)) return null
        discount = ShopParamStore.findShopParm("hy_jfsz_xs_je")?.parmvalue?.toDouble() ?: 0.0
        return diff.parmvalue?.toDouble() ?: 0.0
    }

    // ==================== 积分计算（private） ====================

    private fun calcPoints(multiples: Double, storeId: String?, deduct: Double?): Double {
        if (storeId == null) return 0.0
        val hy = member ?: return 0.0
        val ruleDao = PointRuleDao(AppContextHolder.appContext)
        // Rules are loaded once per call and filtered in memory by style for each pass.
        val rules = ruleDao.findValidPointRules(storeId, "0")
        var total = 0.0
        val body = items!!

        // A deduct value skips both per-line passes, so every unflagged line falls into the bill
        // calculation.
        if (deduct == null) {
            // 按商品设置积分
            for (dp in body) {
                // Lines already scored or marked flag_nojf are skipped; product rules run first
                // and set flag_jf, so a product rule takes precedence over a category rule.
                if (dp.flag_jf == 1 || dp.flag_nojf == 1) continue
                val items2 = rules.filter { it.style == "dp" && it.id_object == dp.id_sp }
                if (items2.isEmpty()) continue
                val jf = computeRule(items2, storeId, hy.id_hyfl ?: "", dp.je_ys ?: 0.0, dp.sl ?: 0.0, dp.sl_cx ?: 0.0, 0.0)
                dp.flag_jf = 1; dp.jf_yd = jf
                // jf_yd keeps the unscaled points and jf_sp the multiplied value rounded to two
                // decimals, e.g. jf 10 with multiples 1.5 gives 15.0.
                dp.jf_sp = DecimalUtils.formatTwoDecimals((jf * multiples).toString()).toDouble()
            }
            // 按分类设置积分
            for (dp in body) {
                if (dp.flag_jf == 1 || dp.flag_nojf == 1) continue
                val items2 = rules.filter {
                    // A category rule matches when the line's fl_path contains the rule's
                    // id_object as a substring.
                    it.style == "spfl" && !it.id_object.isNullOrEmpty()
                            && dp.fl_path?.contains(it.id_object!!) == true
                }
                if (items2.isEmpty()) continue
                val jf = computeRule(items2, storeId, hy.id_hyfl ?: "", dp.je_ys ?: 0.0, dp.sl ?: 0.0, dp.sl_cx ?: 0.0, 0.0)
                dp.flag_jf = 1; dp.jf_yd = jf
                dp.jf_sp = DecimalUtils.formatTwoDecimals((jf * multiples).toString()).toDouble()
            }
        }

        // 收集尚未计算积分的商品
        val filtered = body.filter {
            // With deduct, lines marked flag_nojf are still included.
            if (deduct != null) it.jf_sp == 0.0 && it.flag_jf == 0
            else it.flag_nojf == 0 && it.jf_sp == 0.0 && it.flag_jf == 0
        }
        var cumSum = 0.0
        var combo = 0.0
        for (dp in filtered) {
            // A null je_ys throws here, and the caller's catch turns the whole result into 0.0.
            cumSum += dp.je_ys!!
            if (dp.sl_cx != 0.0) {
                // combo accumulates the promotional portion, dj times sl_cx minus both promotional
                // discounts, for the bill rule to separate; a null sl_cx counts as nonzero and
                // uses 1.0.
                combo += (dp.dj ?: 0.0) * (dp.sl_cx ?: 1.0) - (dp.je_yh_cx ?: 0.0) - (dp.je_yh_cx_zsz ?: 0.0)
            }
        }
        // 按整单设置积分
        var exp = if (deduct != null) cumSum - deduct else cumSum
        if (exp > 0) {
            val billRules = rules.filter { it.style == "bill" }
            if (billRules.isNotEmpty()) {
                val jfraw = computeRule(billRules, storeId, hy.id_hyfl ?: "0", exp, 0.0, 0.0, combo)
                total += DecimalUtils.formatTwoDecimals((jfraw * multiples).toString()).toDouble()
            }
        }
        // 累加所有商品的积分
        for (dp in body) {
            total += dp.jf_sp ?: 0.0
        }
        return DecimalUtils.formatTwoDecimals(total.toString()).toDouble()
    }

    // ==================== 规则匹配 ====================
    /**
     * 计算单条规则
     * @param rules 规则列表
     * @param shopId 门店ID
     * @param hyflId 会员分类ID
     * @param sum 金额
     * @param number 数量
     * @param numCx 促销数量
     * @param combo 促销商品金额
     * @return 计算出的积分
     */
    private fun computeRule(
        rules: List<Tb_hy_jfruleBean>,
        shopId: String,
        hyflId: String,
        sum: Double,
        number: Double,
        numCx: Double,
        combo: Double
    ): Double {
        var idShop = ""
        var idHyfl = ""
        // Rounds try the exact shop and member class, then shop "0", then member class "0", then
        // both "0".
        for (round in 0 until 4) {
            when (round) {
                0 -> { idShop = shopId; idHyfl = hyflId }
                1 -> { idShop = "0"; idHyfl = hyflId }
                2 -> { idShop = shopId; idHyfl = "0" }
                3 -> { idShop = "0"; idHyfl = "0" }
            }
            for (rule in rules.filter { it.id_shop == idShop && it.id_hyfl == idHyfl }) {
                val movement1 = rule.je ?: 0.0
                val movement2 = if (rule.flag_cxjf == 1) rule.je_cx?.takeIf { it > 0 } ?: 0.0 else 0.0
                var exceptres = rule.jf ?: 0.0
                // A rule with flag_jf not 1 ends the whole search with 0 rather than moving to the
                // next rule.
                if (rule.flag_jf.toInt() != 1) return 0.0
                val final = when {
                    combo != 0.0 -> sum - combo
                    // Without combo, the promotional share is removed proportionally: sum 100,
                    // number 4, numCx 1 give final 75.
                    number != 0.0 && numCx != 0.0 -> sum - sum / number * numCx
                    else -> sum
                }
                val element = if (rule.flag_cxjf == 0) final else sum
                // The je_min threshold uses the non-promotional amount when flag_cxjf is 0 and the
                // full sum otherwise; falling below it returns 0 at once.
                if ((rule.je_min ?: 0.0) > element) return 0.0
                if (movement1 != 0.0) {
                    val value = when {
                        // Points are amount times jf per je, e.g. final 75, jf 1, je 10 give 7.5;
                        // the second branch adds the promotional part at the je_cx rate.
                        rule.flag_cxjf != 1 -> final * exceptres / movement1
                        movement2 != 0.0 -> final * exceptres / movement1 + (sum - final) * exceptres / movement2
                        else -> sum * exceptres / movement1
                    }
                    // flag_digitlx picks the rounding: 1 keeps two decimals, 2 floors, 3 ceils, 4
                    // rounds half-up to an integer, and any other value scores 0.
                    var score = when (rule.flag_digitlx) {
                        1 -> DecimalUtils.formatTwoDecimals(value.toString()).toDouble()
                        2 -> DecimalUtils.formatTwoDecimals(Math.floor(value).toString()).toDouble()
                        3 -> DecimalUtils.formatTwoDecimals(Math.ceil(value).toString()).toDouble()
                        4 -> DecimalUtils.scaleHalfUp(0, value.toString()).toDouble()
                        else -> 0.0
                    }
                    // A zero or negative sum turns the score negative, so returns deduct points.
                    if (sum <= 0) score *= -1.0
                    // A zero score lets the search continue with the next rule or round.
                    if (score != 0.0) return DecimalUtils.formatTwoDecimals(score.toString()).toDouble()
                }
            }
        }
        return 0.0
    }

    // ==================== 通用工具 ====================

    /** 将农历 MMdd 转为当年公历日期 */
    private fun toLunarDate(md: String): LunarUtils.LunarDate {
        val ln = md.substring(0, 2).toInt()
        val ld = md.substring(2, 4).toInt()
        return LunarUtils.lunarToGregorian(DateUtils.currentYear(), ln, ld, DateUtils.currentMonth() == 2)
    }

    private fun isCurrentMonth(birthday: String): Boolean {
        return toLunarDate(birthday).month == DateUtils.formatNow("MM").toInt()
    }

    private fun isBirthdayToday(hy: Tb_hyBean): Boolean {
        val today = DateUtils.formatNow("MMdd")
        if (hy.flag_nl != 1) {
            if (today == hy.hysr) return true
        } else {
            // getRateByType has already rejected an empty hysr before this is reached.
            val lunar = toLunarDate(hy.hysr ?: "")
            val lm = "%02d%02d".format(lunar.month, lunar.day)
            if (today == lm) return true
        }
        return false
    }

    private fun isParamDisabled(param: Ts_parm_shopBean?): Boolean {
        val v = param?.parmvalue
        // Only a non-empty value other than "0" or "1" enables a rate, e.g. "1.5".
        return v.isNullOrEmpty() || v == "0" || v == "1"
    }

    private fun splitNonEmpty(value: String?): Array<String>? {
        value ?: return null
        // Empty tokens from input like ",3," are dropped; null is returned when none remain.
        val parts = value.split(",").filter { it.isNotEmpty() }
        return if (parts.isNotEmpty()) parts.toTypedArray() else null
    }

    companion object
}
