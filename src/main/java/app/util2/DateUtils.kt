package app.util2

import org.joda.time.DateTime
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time formatting with the user's chosen date and time formats (set from the profile and
 * settings screens), plus the fixed patterns the lists group by.
 */
object DateUtils {
    /** The user's date format (settings; "MMM dd,yyyy" until the profile says otherwise). */
    @JvmField
    var DATE_FORMAT: String = "MMM dd,yyyy"

    /** The user's time format: "hh:mm aa" (12-hour) or "HH:mm" (24-hour). */
    @JvmField
    var TIME_FORMAT: String = "hh:mm aa"

    const val MMM_dd = "MMM dd"
    const val MMM_dd_YYYY = "MMM dd, yyyy"
    const val MM_DD_YYYY = "MM/dd/yyyy"
    const val HEADER_DATE_FORMAT = "EEE, MMM dd"
    const val DATE_KEY_PATTERN = "yyyy-MM-dd"
    const val HOUR_FORMAT = "h a"

    @JvmStatic
    fun setDateFormat(pattern: String) {
        DATE_FORMAT = pattern
    }

    @JvmStatic
    fun setTimeFormat(pattern: String) {
        TIME_FORMAT = pattern
    }

    @JvmStatic
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(millis))

    @JvmStatic
    fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(date)

    /** Parses a date shown in the user's date format. */
    @JvmStatic
    fun parseDate(text: String): Date = SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text)!!

    /** Millis of [text] read with [pattern]; text that doesn't parse (e.g. empty) gives the current time. */
    @JvmStatic
    fun toMillis(text: String, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.US).parse(text)!!.time
    } catch (e: ParseException) {
        System.currentTimeMillis()
    }

    /** Start (00:00:00.000) of the day [text] names. */
    @JvmStatic
    fun startMillis(text: String, pattern: String): Long = Calendar.getInstance().apply {
        timeInMillis = toMillis(text, pattern)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** End (23:59:59.999) of the day [text] names. */
    @JvmStatic
    fun endMillis(text: String, pattern: String): Long = Calendar.getInstance().apply {
        timeInMillis = toMillis(text, pattern)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.timeInMillis

    @JvmStatic
    fun toDateTime(millis: Long): DateTime = DateTime(millis)

    /** Hour label of the timeline, e.g. "1 AM". */
    @JvmStatic
    fun formatHour(time: DateTime): String = time.toString(HOUR_FORMAT, Locale.US)

    private fun dayStart(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** True when [millis] falls on a day before today. */
    @JvmStatic
    fun isOverdue(millis: Long): Boolean = dayStart(millis) < dayStart(System.currentTimeMillis())

    /** True when [millis] falls on the same day as [date] (today when null). */
    @JvmStatic
    fun isOnDate(millis: Long, date: Long?): Boolean =
        dayStart(millis) == dayStart(date ?: System.currentTimeMillis())

    /** The date of [dateTime] in the app's date format (used to tell whether two times fall on one day). */
    @JvmStatic
    fun format(dateTime: DateTime): String = format(dateTime.millis, DATE_FORMAT)
}
