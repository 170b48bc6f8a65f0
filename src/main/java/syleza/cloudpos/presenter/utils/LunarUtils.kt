/*
 * Converts a lunar date to a Gregorian year, month and day by setting the fields of an ICU
 * ChineseCalendar and reading the same instant back through a Gregorian Calendar.
 */
package syleza.cloudpos.presenter.utils

import android.icu.util.ChineseCalendar
import java.util.Calendar

/**
 * 农历转公历
 */
object LunarUtils {

    data class LunarDate(val year: Int, val month: Int, val day: Int)

    /** 农历 year 年（从公历 year 年春节起）的 lunarMonth 月 lunarDay 日对应的公历日期 */
    @JvmStatic
    fun lunarToGregorian(year: Int, lunarMonth: Int, lunarDay: Int, isLeap: Boolean): LunarDate {
        val lunar = ChineseCalendar()
        /**
         * clear() drops the current time's fields, so only the four fields set below decide the
         * date.
         */
        lunar.clear()
        // 农历纪年从公元前2637年起
        lunar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637)
        /**
         * ChineseCalendar months are zero-based, so lunar month 1 is set as 0.
         */
        lunar.set(ChineseCalendar.MONTH, lunarMonth - 1)
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, if (isLeap) 1 else 0)
        lunar.set(ChineseCalendar.DAY_OF_MONTH, lunarDay)
        val solar = Calendar.getInstance()
        /**
         * Both calendars share one instant; the Gregorian fields are read in the default time
         * zone, and MONTH is zero-based, hence the +1 below.
         */
        solar.timeInMillis = lunar.timeInMillis
        return LunarDate(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH))
    }
}
