/*
 * Applies a date picked on the schedule calendar: it finds the loaded month whose millisecond span
 * holds the date, puts that month's matching day into the view model's dateRange, then redraws
 * that day, the whole calendar and the date label. If the pick is null or no month holds it,
 * dateRange keeps its previous value, and that value is redrawn.
 */
package app.calendar.controller

import app.calendar.data.CalendarDay
import app.calendar.view.CalendarAdapter
import app.extensions.toEpochMillis

class CalendarDateSelector(private val fragment: ScheduleFragment) :
    (CalendarDay?) -> Unit {

    override fun invoke(p1: CalendarDay?) {
        val adapter = fragment.binding.calendarView.adapter as CalendarAdapter
        val currentMonth = adapter.monthHolder.months.find {
            (it.startMillis..it.endMillis).contains(p1?.date?.toEpochMillis() ?: return@find false)
        }
        currentMonth?.apply {
            fragment.viewModel.dateRange.value = days.flatten().find {
               it.date.toEpochMillis() == (p1?.date?.toEpochMillis() ?: return@find false)
            }
        }
        if (fragment.viewModel.dateRange.value != null) {
            if (fragment.viewModel.dateRange.value?.date != null) {
                fragment.binding.calendarView.notifyDateChanged(
                    fragment.viewModel.dateRange.value?.date!!
                )
                fragment.binding.calendarView.notifyCalendarChanged()
                // The label runs from the month grid's first cell to its last; with no matching
                // month, both ends fall back to the stored date.
                fragment.viewModel.updateDateLabel(
                    currentMonth?.days?.first()?.first()?.date ?: fragment.viewModel.dateRange.value?.date!!,
                    currentMonth?.days?.last()?.last()?.date ?: fragment.viewModel.dateRange.value?.date!!
                )
            }
        }
    }
}
