/*
 * Reads promotion data from the local SQLite database by building raw SQL strings and mapping each
 * cursor row into a bean through CursorMapper. Every caller-supplied or session value is wrapped
 * by quote before it is concatenated into the SQL. The time-window queries share one filter shape:
 * date and time bounds, a weekday or month-day LIKE pattern, flag_stop = 0, and a link to
 * tb_promote_shop for the given shop or shop '0'. The variants differ mainly in their style
 * condition. queryDpPromotions builds the same kind of window from the current clock and the
 * session store.
 */
package syleza.cloudpos.presenter.dao

import android.database.DatabaseUtils
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_largessBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_sortBean
import syleza.cloudpos.presenter.bean.entity.PromoteSpfl
import syleza.cloudpos.presenter.bean.entity.bean.LargessDetail
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore
import syleza.cloudpos.presenter.mvp.model.SessionStore
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppLogger
import syleza.cloudpos.presenter.utils.CursorMapper
import syleza.cloudpos.presenter.utils.DateUtils

/**
 * 促销活动 DAO。
 */
open class PromotionDao : BaseDao(AppContextHolder.getAppContext()) {

    /**
     * Returns null when the session has no store, and queryDpPromotions then throws on store!!.
     */
    private fun currentStore(): CloudStore? = SessionStore.cloudStore

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any embedded quotes, so O'Neil
     * becomes 'O''Neil'. A null value becomes the quoted text 'null' through toString.
     */
    private fun quote(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    fun queryLargess(id_bill: String): List<Tb_promote_largessBean> {
        // Keeps only rows whose zs_group is 'lw'. Other groups of the same bill are read through
        // queryLargessDetails.
        val str = "SELECT * from tb_promote_largess " +
            "WHERE id_bill =" + quote(id_bill) + " and zs_group = 'lw'"
        return CursorMapper.sql2VOList<Tb_promote_largessBean>(
            db.database, str, Tb_promote_largessBean::class.java
        )
    }

    /**
     * Returns only id_sp for one named group of a bill, for callers that already know the group.
     */
    fun queryLargessDetails(zs_group: String, id_bill: String): List<LargessDetail> {
        val str = "SELECT id_sp from tb_promote_largess WHERE id_bill = " + quote(id_bill) +
            " and zs_group = " + quote(zs_group)
        return CursorMapper.sql2VOList<LargessDetail>(
            db.database, str, LargessDetail::class.java
        )
    }

    fun querySortList(): List<Tb_promote_sortBean> {
        return CursorMapper.sql2VOList<Tb_promote_sortBean>(
            db.database, "select * from tb_promote_sort order by sort_id asc",
            Tb_promote_sortBean::class.java
        )
    }

    /**
     * Finds promotions for one product id with style 'dp' and preferential 'tj' that are valid for
     * the session store right now. Rows with the highest sort_id come first.
     */
    fun queryDpPromotions(id_sp: String): List<Tb_promoteBean> {
        val store = currentStore()
        val id_shop = store!!.id_shop
        val s = DateUtils.currentDateTimeText()
        // Time bounds compare as text in HHmm form, so 0930 sorts before 1400 just as it does
        // numerically. This requires time_b and time_e to be stored in the same four-digit format.
        val currentTimeText = DateUtils.formatNow("HHmm")
        val currentWeek = DateUtils.dayOfWeekOf(null)
        val format = "%" + currentWeek + "%"
        // weeks only needs to contain the weekday value, while days must hold the day of month
        // between commas. On the 5th, a stored list ,5,15, matches, but ,15, does not.
        val format2 = "%," + DateUtils.dayOfMonthOf(null) + ",%"
        val str = "SELECT tbPromote.* " +
            "FROM tb_promote tbPromote, tb_promote_shop tbPromoteShop " +
            "WHERE tbPromote.day_b <= " + quote(s) + " " +
            "AND tbPromote.day_e >= " + quote(s) + " " +
            "AND tbPromote.time_b <= " + quote(currentTimeText) + " " +
            "AND tbPromote.time_e >= " + quote(currentTimeText) + " " +
            "AND (tbPromote.weeks like " + quote(format) + " or tbPromote.days like " + quote(format2) + ") " +
            "AND tbPromote.flag_stop = 0 " +
            "AND tbPromote.flag_delete <> 1 " +
            "AND tbPromote.id_object = " + quote(id_sp) + " " +
            "AND tbPromote.style = 'dp' " +
            "AND tbPromote.preferential = 'tj' " +
            "AND tbPromote.id_bill = tbPromoteShop.id_bill " +
            "AND tbPromoteShop.flag_delete = 0 " +
            "AND (tbPromoteShop.id_shop = '0' OR tbPromoteShop.id_shop = " + quote(id_shop) + ")" +
            "ORDER BY sort_id DESC"
        return CursorMapper.sql2VOList<Tb_promoteBean>(db.database, str, Tb_promoteBean::class.java)
    }

    /**
     * Returns promotions of every style that are active at the given day and time for the shop.
     * weeks and days are used verbatim as LIKE patterns, so callers must supply the wildcards.
     * Rows sort by yxj ascending, then by sort_id descending within the same yxj.
     */
    fun queryPromotionsByTime(
        day: String, time: String, weeks: String,
        days: String, idShop: String
    ) : List<Tb_promoteBean>{
        val prefixes = "select id, id_bill, id_billmx, yxj, day_b, day_e, time_b, time_e, " +
            "weeks, days, " +
            "   rule_name, id_object, style, examine, preferential, strategy, " +
            "zh_group, " +
            "   condition_1, condition_2, condition_3, result_1, result_2, result_3, " +
            "   sl_largess_1, sl_largess_2, sl_largess_3, " +
            "sort_id, id_hyfl_list, sl_billxl, " +
            "   flag_zsz, flag_moling " +
            "   from tb_promote " +
            "   where day_b <= " + quote(day) + " and day_e >= " + quote(day) + " " +
            "and time_b <= " + quote(time) + " and time_e >= " + quote(time) + " " +
            "   and(weeks like " + quote(weeks) + " or days like " + quote(days) + ") " +
            "and flag_stop = 0 " +
            "   and exists (select id_bill from tb_promote_shop " +
            "   where id_bill = tb_promote.id_bill " +
            "   and(id_shop = '0' or id_shop = " + quote(idShop) + ") " +
            "   and flag_delete = 0) order by yxj asc,sort_id desc"
        // The final SQL text is logged before it runs.
        AppLogger.log(prefixes)
        return CursorMapper.sql2VOList<Tb_promoteBean>(db.database, prefixes, Tb_promoteBean::class.java)
    }

    /**
     * Uses the same window as queryPromotionsByTime, narrowed to 'dp' rows whose id_object is
     * among ids. The method is open, so subclasses can replace it.
     */
    open fun queryPromotionDp(
        day: String, time: String, weeks: String,
        days: String, idShop: String, ids: List<String>
    ) : List<Tb_promoteBean>{
        // Each id is quoted separately and then joined with the default ", " separator, so ids a
        // and b give 'a', 'b' for the IN list.
        val joined = ids.map { quote(it) }.joinToString { it }
        val prefixes = "select id, id_bill, id_billmx, yxj, day_b, day_e, time_b, time_e, " +
            "weeks, days, " +
            "   rule_name, id_object, style, examine, preferential, strategy, " +
            "zh_group, " +
            "   condition_1, condition_2, condition_3, result_1, result_2, result_3, " +
            "   sl_largess_1, sl_largess_2, sl_largess_3, " +
            "sort_id, id_hyfl_list, sl_billxl, " +
            "   flag_zsz, flag_moling " +
            "   from tb_promote    where day_b <= " + quote(day) + " " +
            "and day_e >= " + quote(day) + " and time_b <= " + quote(time) + " " +
            "and time_e >= " + quote(time) + " " +
            "   and (weeks like " + quote(weeks) + " or days like " + quote(days) + ") " +
            "and flag_stop = 0 " +
            "   and exists (select id_bill from tb_promote_shop " +
            "   where id_bill = tb_promote.id_bill " +
            "   and (id_shop = '0' or id_shop = " + quote(idShop) + ") " +
            "   and flag_delete = 0) " +
            "   and style = 'dp' and id_object in (" + joined + ") " +
            "order by yxj asc, sort_id desc"
        AppLogger.log(prefixes)
        return CursorMapper.sql2VOList<Tb_promoteBean>(db.database, prefixes, Tb_promoteBean::class.java)
    }

    /**
     * Covers the rest of the same window with style <> 'dp'. Under SQL comparison rules this also
     * drops rows whose style is NULL.
     */
    fun queryNonDpPromotions(
        day: String, time: String, weeks: String,
        days: String, idShop: String
    ): List<Tb_promoteBean>{
        val prefixes = "select id, id_bill, id_billmx, yxj, day_b, day_e, time_b, time_e, " +
            "weeks, days, " +
            "   rule_name, id_object, style, examine, preferential, strategy, " +
            "zh_group, " +
            "   condition_1, condition_2, condition_3, result_1, result_2, result_3, " +
            "   sl_largess_1, sl_largess_2, sl_largess_3, " +
            "sort_id, id_hyfl_list, sl_billxl, " +
            "   flag_zsz, flag_moling " +
            "   from tb_promote    where day_b <= " + quote(day) + " " +
            "and day_e >= " + quote(day) + " and time_b <= " + quote(time) + " " +
            "and time_e >= " + quote(time) + " " +
            "   and (weeks like " + quote(weeks) + " or days like " + quote(days) + ") " +
            "and flag_stop = 0 " +
            "   and exists (select id_bill from tb_promote_shop " +
            "   where id_bill = tb_promote.id_bill " +
            "   and (id_shop = '0' or id_shop = " + quote(idShop) + ") " +
            "   and flag_delete = 0) " +
            "   and style <> 'dp' order by yxj asc,sort_id desc"
        AppLogger.log(prefixes)
        return CursorMapper.sql2VOList<Tb_promoteBean>(db.database, prefixes, Tb_promoteBean::class.java)
    }

    /**
     * Looks up the path of a non-deleted category by id. The list is empty when nothing matches.
     */
    fun querySpfls(id: String) : List<PromoteSpfl>{
        val str = "SELECT path from tb_spfl WHERE flag_delete = 0 AND id = " + quote(id)
        return CursorMapper.sql2VOList<PromoteSpfl>(
            db.database, str, PromoteSpfl::class.java
        )
    }
}
