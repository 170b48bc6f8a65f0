/*
 * Converts between Date, Calendar, epoch milliseconds and formatted text, mostly in the
 * "yyyy-MM-dd HH:mm:ss" layout, and reads or shifts single calendar fields. Each method builds a
 * fresh SimpleDateFormat and Calendar in the device's default time zone, except the timestamp
 * extractor, which formats in GMT+8. The field readers pass through getDatePartFromParams, which
 * takes a DateParams holder whose date starts at the current second. Most parse failures are
 * caught, so the caller gets the current time, the original text or 0 instead of an exception.
 */
package syleza.cloudpos.presenter.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Add days to date
     */
    public static Date addDays(Date currentDate, int daysNumber) {
        // Calendar arithmetic rolls over month and year ends, so adding 3 days to the 30th of a
        // 31-day month lands on the 2nd of the next month; negative counts go backward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DAY_OF_MONTH, daysNumber);
        return calendar.getTime();
    }

    /**
     * Returns a positive value when the second text is later than the first, 0 when they are equal
     * and a negative value when it is earlier. Both texts go through toCalendar, so a null or
     * empty one throws and an unparsable one counts as the current time.
     */
    public static int compareDates(String fromDateString, String toDateString) {
        Calendar fromCalendar = toCalendar(fromDateString);
        Date fromDate = fromCalendar.getTime();
        Calendar toCalendar = toCalendar(toDateString);
        Date toDate = toCalendar.getTime();
        return toDate.compareTo(fromDate);
    }

    /**
     * Get String date time in Millis
     */
    public static long parseMillis(String dateText, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // "T" is replaced by a space before parsing. Any failure, including a null text,
            // returns 0.
            return sdf.parse(dateText.replace("T", " ")).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Parse a String date to Calendar
     */
    public static Calendar toCalendar(String date) {
        if (date == null || date.length() == 0) {
            // An empty string is rejected the same way as null.
            throw new NullPointerException("date cannot be null on getCalendar");
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the Calendar keeps the current time from getInstance, so callers
            // cannot tell a bad string from the present moment.
            calendar.setTime(formatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Returns current time in a compact format: yyyyMMddhh24miss
     */
    public static String compactNow() {
        // HH is the 24-hour clock, so five past three in the afternoon appears as 150500 in the
        // time part.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * Returns in style format: yyyy-MM-dd HH24:mi:ss
     */
    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static int getDatePart(int field, Date date) {
        return getDatePartWithOffset(field, date, 0);
    }

    /**
     * @param field     Calendar.DAY_OF_MONTH, Calendar.MONTH, etc.
     * @param date      The source date
     * @param addOffset Offset added to the field before reading it
     * @return Date part as integer
     */
    public static int getDatePartWithOffset(int field, Date date, int addOffset) {
        // addOffset is always set here, so the add branch runs, and an offset of 0 leaves the
        // field unchanged.
        DateParams dateParams = new DateParams();
        dateParams.date = date;
        dateParams.field = field;
        dateParams.addOffset = addOffset;

        return getDatePartFromParams(dateParams);
    }

    /**
     * If setValue is provided it makes a set of the Calendar object,
     * else if addOffset is provided it makes an add operation to the Calendar object,
     * finally after these operations it returns the date part selected
     *
     * @param dateParams Container with all data to calculate the return value
     * @return Date part as integer
     */
    public static int getDatePartFromParams(DateParams dateParams) {
        // Returns 0 only when neither a date nor a date string is set.
        if (dateParams.date == null && dateParams.dateString == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateParams.date);

        // setValue takes precedence over addOffset. add carries into larger fields, so adding 1 to
        // MONTH in December gives January of the next year, while set overwrites the field.
        if (dateParams.setValue != null) {
            calendar.set(dateParams.field, dateParams.setValue);
        } else if (dateParams.addOffset != null) {
            calendar.add(dateParams.field, dateParams.addOffset);
        }
        int result = calendar.get(dateParams.field);
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 gives Sunday 0 up to
        // Saturday 6.
        if (dateParams.field == Calendar.DAY_OF_WEEK) {
            result = result - 1;
        }
        // Calendar months are zero-based; adding 1 makes January 1 and December 12.
        if (dateParams.field == Calendar.MONTH) {
            result = result + 1;
        }

        return result;
    }

    public static int currentDayOfMonth() {
        return DateUtils.getDatePart(Calendar.DAY_OF_MONTH, new Date(System.currentTimeMillis()));
    }

    /**
     * Returns in style format: yyyy-MM-dd HH24:mi:ss
     */
    public static String currentDateTimeText() {
        String datePattern = "yyyy-MM-dd HH:mm:ss";
        return formatNow(datePattern);
    }

    /**
     * The pattern is applied with the default locale and time zone.
     */
    public static String formatNow(String datePattern) {
        SimpleDateFormat simpleDate = new SimpleDateFormat(datePattern);
        Date now = new Date(System.currentTimeMillis());
        return simpleDate.format(now);
    }

    /**
     * Converts from the caller's pattern into the fixed "yyyy-MM-dd HH:mm:ss" layout; a source
     * pattern with no time part, such as dd/MM/yyyy, comes back with 00:00:00.
     */
    public static String formatDateString(String date, String datePattern) {
        String newDatePattern = "yyyy-MM-dd HH:mm:ss";
        return reformatDate(date, datePattern, newDatePattern);
    }

    public static String reformatDate(String date, String currentDatePattern, String newDatePattern) {
        return reformatDateWithOffset(date, currentDatePattern, newDatePattern, null, 0);
    }

    public static String reformatDateWithOffset(String date, String currentDatePattern, String newDatePattern, Integer field, int offset) {
        SimpleDateFormat formatter = new SimpleDateFormat(currentDatePattern);
        try {
            Date dateObj = formatter.parse(date);
            // The shift runs only when both a field and a non-zero offset are given; with
            // Calendar.HOUR_OF_DAY and offset 2, a time after 22:00 rolls into the next day.
            if (field != null && offset != 0) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateObj);
                cal.add(field, offset);
                dateObj = cal.getTime();
            }
            SimpleDateFormat newFormatter = new SimpleDateFormat(newDatePattern);
            return newFormatter.format(dateObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a parse or format failure, so the caller gets back the unchanged
        // input text.
        return date;
    }

    public static String formatDate(Date date, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Counts from today, so 0 gives today's date and -1 yesterday, with no time part.
     */
    public static String dateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }

    /**
     * A null or unparsable text leaves the Calendar at the current time, so the result is today's
     * day of month.
     */
    public static int dayOfMonthOf(String dateString) {
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            if (dateString != null) {
                calendar.setTime(Objects.requireNonNull(sdf.parse(dateString)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Unlike getDatePartFromParams, this returns the raw Calendar value, Sunday 1 through Saturday
     * 7; a null or unparsable text gives today's weekday.
     */
    public static int dayOfWeekOf(String dateString) {
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            if (dateString != null) {
                calendar.setTime(Objects.requireNonNull(sdf.parse(dateString)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Reads the text between the first startMarker and the next endMarker in url as epoch
     * milliseconds and formats it in GMT+8, whatever the device zone. split treats both markers as
     * regular expressions. A missing start marker throws ArrayIndexOutOfBoundsException, and
     * non-numeric text throws NumberFormatException.
     */
    public static String extractTimestampFormatted(String url, String startMarker, String endMarker) {
        String[] parts = url.split(startMarker);
        String[] secondParts = parts[1].split(endMarker);

        long timestamp = Long.parseLong(secondParts[0]);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date date = new Date(timestamp);
        String formattedDate = sdf.format(date);
        return sdf.format(date);
    }

    public static String currentDateCompact() {
        String nowDateStr;
        Date now = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        nowDateStr = dateFormat.format(now);
        return nowDateStr;
    }

    public static int currentMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * Returns the Monday and the Sunday, as yyyyMMdd, of the week holding the given yyyyMMdd text,
     * or of the current week when the text is null or empty. Unparsable text throws before
     * cal.setTime, so it also falls back to the current week.
     */
    public static Map<String, String> getWeekRange(String date) {
        Map<String, String> mapDate = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        Calendar cal = Calendar.getInstance();
        try {
            Date time;
            if (TextUtils.isEmpty(date)) {
                time = cal.getTime();
            } else {
                time = format.parse(date);
                cal.setTime(time);
            }
            AppLogger.logInfo("Sam : 要计算日期为:" + time); // 输出要计算日期
        } catch (ParseException e) {
            e.printStackTrace();
        }

        cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置星期一为一周开始的第一天
        // 星期日视为一周最后一天
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday (1) becomes 8 so it counts as the last day of the week. Calendar.MONDAY is 2, so
        // Wednesday (4) shifts by -2 and Sunday shifts by -6, and both land on that week's Monday.
        dayWeek = dayWeek == 1 ? 8 : dayWeek;
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayWeek);
        String imptimeBegin = format.format(cal.getTime());
        AppLogger.logInfo("Sam : 所在周星期一的日期:" + imptimeBegin);

        // From Monday, adding Calendar.MONDAY + 4 = 6 days reaches Sunday.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() + 4);
        String imptimeEnd = format.format(cal.getTime());
        AppLogger.logInfo("Sam : 所在周星期日的日期:" + imptimeEnd);
        mapDate.put("mondayDate", imptimeBegin);
        mapDate.put("sundayDate", imptimeEnd);
        return mapDate;
    }

    public static int currentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    public static class DateParams {

        public Date date;
        public int field;
        public Integer setValue;
        public Integer addOffset;
        /**
         * Filled when the object is built, so it holds the creation time as text.
         */
        public String dateString = currentDateTimeText();

        /**
         * Starts with the current date and time
         */
        public DateParams() {
            initDate();
        }

        private void initDate() {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // Formatting and then parsing the current time drops the milliseconds, so date is
                // the current second.
                date = sdf.parse(currentDateTimeText());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }
}
