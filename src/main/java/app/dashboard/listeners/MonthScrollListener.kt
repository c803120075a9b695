package app.dashboard.listeners

import app.calendar.data.CalendarMonth

/**
 * On each scroll of the dashboard's week strip, the date label shows the span of the page now in
 * view, from its first to its last day.
 */
class MonthScrollListener(private val fragment: DashboardFragment) : (CalendarMonth) -> Unit {
    override fun invoke(month: CalendarMonth) {
        fragment.viewModel.updateDateLabel(month.days.first().first().date, month.days.last().last().date)
    }
}
