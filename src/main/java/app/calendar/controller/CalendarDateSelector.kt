package app.calendar.controller

import field.service.schedule.management.software.widgets.calendarView.model.CalendarDay
import field.service.schedule.management.software.widgets.calendarView.ui.CalendarAdapter
import util.time.extensions.toMillis

class CalendarDateSelector(private val fragment: ScheduleFragment) :
    (CalendarDay?) -> Unit {

    override fun invoke(p1: CalendarDay?) {
        val adapter = fragment.binding.calendarView.adapter as CalendarAdapter
        // A null day or date makes the find fail, so currentMonth stays null.
        val currentMonth = adapter.monthHolder.months.find {
            (it.start..it.end).contains(p1?.date?.toMillis() ?: return@find false)
        }
        currentMonth?.apply {
            // If no month matches, selectedDay keeps its previous value and the code below acts on
            // that earlier day.
            fragment.viewModel.selectedDay.value = weeks.flatten().find {
               it.date.toMillis() == (p1?.date?.toMillis() ?: return@find false)
            }
        }
        if (fragment.viewModel.selectedDay.value != null) {
            if (fragment.viewModel.selectedDay.value?.date != null) {
                fragment.binding.calendarView.setDate(
                    fragment.viewModel.selectedDay.value?.date!!
                )
                fragment.binding.calendarView.refresh()
                // The range spans the whole visible grid, from the first cell of the first week to
                // the last cell of the last week, including days of neighbouring months; with no
                // month found it collapses to the selected day.
                fragment.viewModel.setDateRange(
                    startDate = currentMonth?.weeks?.first()?.first()?.date ?: fragment.viewModel.selectedDay.value?.date!!,
                    endDate = currentMonth?.weeks?.last()?.last()?.date ?: fragment.viewModel.selectedDay.value?.date!!
                )
            }
        }
    }
}
