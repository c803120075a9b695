package app.calendar.data

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

/**
 * One day cell of the calendar. Equality is by date and owner; the job and request counts are
 * set by the screens and shown by their day binders.
 */
data class CalendarDay(@JvmField val date: LocalDate, @JvmField val owner: CalendarDayType) : Serializable {
    var jobCount: Int = 0

    var reqCount: Int = 0

    val day: Int get() = date.dayOfMonth

    fun yearMonth(): YearMonth = YearMonth.from(date)
}
