/*
 * Sets the calendar header to the formatted month followed by a space and the year, then redraws
 * the first selected date's cell each time a month is shown.
 */
package app.job.callbacks

import app.calendar.data.CalendarMonth
import field.service.schedule.management.software.job.ui.CreateJobActivity

class CalendarMonthHandler(private val activity: CreateJobActivity) : Function1<CalendarMonth, Unit>{
    override fun invoke(month: CalendarMonth) {
        activity.binding.calendarBinding.setTitle(activity.monthFormatter.format(month.yearMonth) + " " + month.yearMonth.year)
        // Only the first entry of the selection is refreshed; nothing happens when no date is
        // selected.
        activity.dateSelection.dates.firstOrNull()?.let {
            activity.binding.calendarBinding.calendarView.notifyDateChanged(it)
        }
    }
}
