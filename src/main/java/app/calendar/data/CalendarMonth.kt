package app.calendar.data

import java.io.Serializable
import java.time.YearMonth
import java.time.ZoneId

/**
 * One page of the calendar: its weeks of day cells, and the time span those cells cover, from the
 * start of the first cell's day to the end of the last cell's day.
 */
data class CalendarMonth(
    val yearMonth: YearMonth,
    val days: List<List<CalendarDay>>,
) : Serializable {
    val year: Int get() = yearMonth.year

    val month: Int get() = yearMonth.monthValue

    val startMillis: Long
        get() = days.first().first().date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    val endMillis: Long
        get() = days.last().last().date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1
}
