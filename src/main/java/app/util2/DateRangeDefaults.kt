/*
 * Both public functions start from one helper (now, moved back a day, with milliseconds cleared)
 * and set their own time of day. The result is formatted with the US locale in the device's
 * default time zone.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bounds of the predefined date filters, as text in DateUtils.DATE_FORMAT.
 */
object DateRangeDefaults {

    /** Yesterday at 00:00:00. */
    fun yesterdayStart(): String = format(yesterday().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    })

    /** Yesterday at 23:59:59. */
    fun yesterdayEnd(): String = format(yesterday().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    })

    private fun yesterday(): Calendar = Calendar.getInstance().apply {
        // Rolls across month and year ends, e.g. 1 March becomes the last day of February.
        add(Calendar.DAY_OF_MONTH, -1)
        clear(Calendar.MILLISECOND)
    }

    private fun format(calendar: Calendar): String =
        SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US).format(calendar.time)
}
