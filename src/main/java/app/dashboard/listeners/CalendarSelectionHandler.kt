/*
 * Responds to a calendar day selection on the dashboard: finds the adapter month whose millisecond
 * range holds the day, stores the matching day in the view model, then refreshes the calendar view
 * and sets the date label from that month's first to last day.
 */
package app.dashboard.listeners

import app.calendar.data.CalendarDay
import app.calendar.view.CalendarAdapter
import app.extensions.toEpochMillis

class CalendarSelectionHandler(
    private val fragment: DashboardFragment
) : (CalendarDay?) -> Unit {

    override fun invoke(calendarDay: CalendarDay?) {
        // A null day or a null date gives a null time, so no month matches and the stored
        // selection stays as it was.
        val selectedMonth = ((fragment.binding.calendarView.adapter as CalendarAdapter).monthHolder.months).firstOrNull { value ->
            val range = value.startMillis..value.endMillis
            val dayTime = calendarDay?.date?.toEpochMillis()
            dayTime != null && range.contains(dayTime)
        }

        if (selectedMonth != null) {
            val selected = selectedMonth.days.flatten().firstOrNull { item ->

                calendarDay?.date?.toEpochMillis() == item.date?.toEpochMillis()

            }
            // If no day in the month has the same epoch millis, this stores null and the refresh
            // below is skipped.
            fragment.viewModel.getDateRange.value = selected
        }
        if (fragment.viewModel.getDateRange.value != null) {
            fragment.viewModel.getDateRange.value?.date?.let { date ->
                with(fragment.binding.calendarView) {
                    notifyDateChanged(date)
                    notifyCalendarChanged()
                }
                // With no matched month, start and end both fall back to the stored day's date,
                // which gives a one-day label.
                val startDate = selectedMonth?.days?.firstOrNull()?.firstOrNull()?.date
                    ?: fragment.viewModel.getDateRange.value!!.date!!
                val endDate = selectedMonth?.days?.lastOrNull()?.lastOrNull()?.date
                    ?: fragment.viewModel.getDateRange.value!!.date!!
                fragment.viewModel.updateDateLabel(startDate, endDate)
            }
        }
    }
}
