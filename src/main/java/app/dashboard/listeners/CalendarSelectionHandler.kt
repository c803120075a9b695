package app.dashboard.listeners

import app.ui2.calendar.model.CalendarDay
import app.ui2.calendar.ui.CalendarAdapter
import com.utils.extensions.millis

class CalendarSelectionHandler(
    private val fragment: DashboardFragment
) : (CalendarDay?) -> Unit {

    override fun invoke(calendarDay: CalendarDay?) {
        // This finds the month whose millisecond range contains the tapped day; a null day or date
        // matches no month.
        val selectedMonth = ((fragment.binding.calendarView.adapter as CalendarAdapter).data.months).firstOrNull { value ->
            val range = value.startMillis..value.endMillis
            val dayTime = calendarDay?.date?.millis
            dayTime != null && range.contains(dayTime)
        }

        if (selectedMonth != null) {
            // This flattens the weeks and matches the day by millis, so selected is null if the
            // day is missing.
            val selected = selectedMonth.weeks.flatten().firstOrNull { item ->

                calendarDay?.date?.millis == item.date?.millis

            }
            fragment.viewModel.selectedDayData.value = selected
        }
        // The previous selection is kept when no month matches.
        if (fragment.viewModel.selectedDayData.value != null) {
            fragment.viewModel.selectedDayData.value?.date?.let { date ->
                with(fragment.binding.calendarView) {
                    selectDate(date)
                    refresh()
                }
                // The fetch covers the whole displayed month, from the first week's first day to
                // the last week's last day, and falls back to the selected date alone.
                val startDate = selectedMonth?.weeks?.firstOrNull()?.firstOrNull()?.date
                    ?: fragment.viewModel.selectedDayData.value!!.date!!
                val endDate = selectedMonth?.weeks?.lastOrNull()?.lastOrNull()?.date
                    ?: fragment.viewModel.selectedDayData.value!!.date!!
                fragment.viewModel.fetchDateRange(startDate, endDate)
            }
        }
    }
}
