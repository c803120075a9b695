/*
 * Handles a tap on a calendar day. It finds the loaded month whose millisecond range contains the
 * tapped date and stores that month's matching day in the view model's dateRange. It then scrolls
 * to and redraws the calendar, and sets the date label from that month's first and last grid
 * dates.
 */
package app.job.callbacks

import app.calendar.data.CalendarDay
import app.calendar.view.CalendarAdapter
import app.extensions.toEpochMillis
import field.service.schedule.management.software.job.ui.ScheduleJobActivity

class CalendarDateSelector(private val activity: ScheduleJobActivity) : Function1<CalendarDay?, Unit> {
    override fun invoke(clickedDay: CalendarDay?) {
        val adapter = activity.binding.calendarView.adapter as CalendarAdapter
        val selectDate = clickedDay?.date
        // A null tap or a null date matches no month, so findMonth stays null and dateRange keeps
        // its previous value.
        val findMonth = adapter.months.find {
            selectDate != null && selectDate.toEpochMillis() in it.startMillis..it.endMillis
        }
        findMonth?.let { visibleMonth ->
            val updatedCalendarDay = visibleMonth.days.flatten().find {
                selectDate != null && it.date != null && it.date.toEpochMillis() == selectDate.toEpochMillis()
            }
            // Stores the month's own day object, not clickedDay; if no day's millis match exactly,
            // null is written.
            activity.viewModel.dateRange.value = updatedCalendarDay
        }

        // Reads dateRange back, so when the tap matched no month the scroll below uses the
        // previously selected day.
        val day = activity.viewModel.dateRange.value
        if (day != null && day.date != null) {
            val calendarView = activity.binding.calendarView
            calendarView.scrollToDate(day.date)
            activity.binding.calendarView.notifyCalendarChanged()
            // Without a matched month, start and end both fall back to the selected day, giving a
            // one-day label range.
            val start = findMonth?.days?.firstOrNull()?.firstOrNull()?.date ?: day.date
            val endDate = findMonth?.days?.lastOrNull()?.lastOrNull()?.date ?: day.date


            activity.viewModel.updateDateLabel(start, endDate)
        }
    }
}
