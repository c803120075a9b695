/*
 * Sends the first date of a month's first week and the last date of its last week to
 * updateDateLabel.
 */
package app.calendar.controller

import app.calendar.data.CalendarMonth

class MonthRangeUpdater(private val owner: ScheduleFragment) :
    (CalendarMonth) -> Unit {

    override fun invoke(month: CalendarMonth) {
        owner.viewModel.updateDateLabel(
            month.days.first().first().date,
            month.days.last().last().date
        )
    }
}
