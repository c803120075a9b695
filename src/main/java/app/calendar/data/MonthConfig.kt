package app.calendar.data

import java.time.DayOfWeek
import java.time.YearMonth

/**
 * The months shown from startMonth to endMonth. Each month's grid starts on firstDayOfWeek and is
 * filled up with days of the months around it. With hasBoundaries false the weeks run on without a
 * break between months and are cut into pages of maxRowCount weeks.
 */
class MonthConfig(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    val maxRowCount: Int,
    val hasBoundaries: Boolean,
) {
    val months: List<CalendarMonth> = if (hasBoundaries) boundedMonths() else unboundedMonths()

    private fun weeksOf(month: YearMonth): List<List<CalendarDay>> {
        val first = month.atDay(1)
        val shift = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var day = first.minusDays(shift.toLong())
        val last = month.atEndOfMonth()
        val weeks = ArrayList<List<CalendarDay>>()
        while (!day.isAfter(last)) {
            val week = ArrayList<CalendarDay>(7)
            repeat(7) {
                val owner = when {
                    day.isBefore(first) -> CalendarDayType.PREVIOUS_MONTH
                    day.isAfter(last) -> CalendarDayType.NEXT_MONTH
                    else -> CalendarDayType.THIS_MONTH
                }
                week.add(CalendarDay(day, owner))
                day = day.plusDays(1)
            }
            weeks.add(week)
        }
        return weeks
    }

    private fun boundedMonths(): List<CalendarMonth> {
        val result = ArrayList<CalendarMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            weeksOf(month).chunked(maxRowCount).forEach { result.add(CalendarMonth(month, it)) }
            month = month.plusMonths(1)
        }
        return result
    }

    private fun unboundedMonths(): List<CalendarMonth> {
        val weeks = ArrayList<List<CalendarDay>>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            for (week in weeksOf(month)) {
                // A week shared by two months is kept once, with its days owned by the month they are in.
                val owned = week.map {
                    val owner = when {
                        it.date.isBefore(startMonth.atDay(1)) -> CalendarDayType.PREVIOUS_MONTH
                        it.date.isAfter(endMonth.atEndOfMonth()) -> CalendarDayType.NEXT_MONTH
                        else -> CalendarDayType.THIS_MONTH
                    }
                    CalendarDay(it.date, owner)
                }
                if (weeks.isEmpty() || weeks.last().last().date.isBefore(owned.first().date)) {
                    weeks.add(owned)
                }
            }
            month = month.plusMonths(1)
        }
        return weeks.chunked(maxRowCount).map { CalendarMonth(maxOf(YearMonth.from(it.first().first().date), startMonth), it) }
    }
}
