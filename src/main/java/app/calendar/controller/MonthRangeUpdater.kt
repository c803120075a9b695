package app.calendar.controller

import app.ui2.calendar.model.CalendarMonth

class MonthRangeUpdater(private val owner: CalendarDetailFragment) :
    (CalendarMonth) -> Unit {

    /**
     * Sets the range from the first grid day to the last, including spill-over days; for example,
     * a month starting on a Wednesday starts the range in the previous month.
     */
    override fun invoke(month: CalendarMonth) {
        owner.viewModel.setDateRange(
            month.weeks.first().first().date,
            month.weeks.last().last().date
        )
    }
}
