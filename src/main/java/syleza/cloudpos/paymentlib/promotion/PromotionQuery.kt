/*
 * Singleton promotion lookup built on the inherited PromotionDao queries. queryPromotions reads
 * the clock once and formats it as a full timestamp, an HHmm clock value and %-wrapped weekday and
 * day-of-month patterns, then passes them to one of three queries. The other methods hand their
 * argument straight to the inherited queries.
 */
package syleza.cloudpos.paymentlib.promotion

import android.annotation.SuppressLint
import syleza.cloudpos.presenter.bean.db.Tb_promoteBean
import syleza.cloudpos.presenter.bean.db.Tb_promote_sortBean
import syleza.cloudpos.presenter.bean.entity.PromoteSpfl
import syleza.cloudpos.presenter.dao.PromotionDao
import syleza.cloudpos.presenter.utils.DateUtils
import java.util.Date

@SuppressLint("StaticFieldLeak")
object PromotionQuery : PromotionDao() {
    fun querySortList2(): List<Tb_promote_sortBean> = querySortList()

    fun queryPromotions(idShop: String, ids: List<String>, loadAll: Boolean): List<Tb_promoteBean> {
        // One Date feeds both formatted strings, so the date and the clock value cannot fall on
        // different minutes.
        val nowTime = Date()

        val timeString = DateUtils.formatDate(nowTime, "yyyy-MM-dd HH:mm:ss")
        val timeStringDate = DateUtils.formatDate(nowTime, "HHmm")

        val weekNumber = "%${DateUtils.dayOfWeekOf(null)}%"
        // Unlike the weekday pattern, the day is wrapped in commas: day 5 gives %,5,%, which
        // cannot match ,15, in a comma-separated list.
        val dayNumber = "%,${DateUtils.dayOfMonthOf(null)},%"

        // A non-empty ids list takes precedence over loadAll; with no ids and loadAll false, only
        // the time-based query runs.
        return when {
            ids.isNotEmpty() -> queryPromotionDp(timeString, timeStringDate, weekNumber, dayNumber, idShop, ids)
            loadAll          -> queryNonDpPromotions(timeString, timeStringDate, weekNumber, dayNumber, idShop)
            else             -> queryPromotionsByTime(timeString, timeStringDate, weekNumber, dayNumber, idShop)
        }
    }

    fun queryPromoteSpfl(id: String): List<PromoteSpfl> = querySpfls(id)
}
