/*
 * Handles a tap on a calendar day by storing that day as the shared view model's selected date,
 * then redrawing both the newly selected day and the one selected before it.
 */
package app.calendar.controller

import app.extensions.toEpochMillis
import android.view.View
import app.calendar.view.CalendarAdapter

class CalendarDateClickListener(
    private val presenter: MonthViewFragment,
    private val dayHolder: DayViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap on the day that is already selected changes nothing.
        if (presenter.scheduleViewModel.dateRange.value?.date != dayHolder.day.date) {
            // The old selection is read before it is overwritten, so its cell can still be redrawn
            // afterwards.
            val prev = presenter.scheduleViewModel.dateRange.value
            presenter.scheduleViewModel.dateRange.value = dayHolder.day
            presenter.binding.calendarView.notifyDateChanged(
                dayHolder.day.date, dayHolder.day.owner
            )

            // Redraw the previously selected day in the month that contains it
            val adapter = presenter.binding.calendarView.adapter as CalendarAdapter
            // Takes each month whose millisecond span holds the old date, then every cell in it
            // with that same date. On the first selection prev is null and nothing matches.
            val x = adapter.monthHolder.months.filter { month ->
                val prevMillis = prev?.date?.toEpochMillis()
                prevMillis != null && prevMillis in month.startMillis..month.endMillis
            }.flatMap { month ->
                month.days.flatten().filter {
                    it.date.toEpochMillis() == prev?.date?.toEpochMillis()
                }
            }

            x.forEach {
                presenter.binding.calendarView.notifyDateChanged(
                    it.date, it.owner
                )
            }
        }
    }
}
