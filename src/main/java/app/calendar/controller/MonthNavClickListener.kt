/*
 * Handles a tap on a date picker day. A day whose owner ordinal is 0 or 2 scrolls to the previous
 * or next month; any other day scrolls to itself. If the tapped date differs from calDate, it
 * becomes the new selection. The new cell is redrawn, and so is every cell showing the old date,
 * so the old highlight clears.
 */
package app.calendar.controller

import android.view.View
import app.calendar.data.CalendarDay
import app.calendar.view.CalendarAdapter
import app.extensions.nextMonth
import app.extensions.previousMonth
import app.extensions.toEpochMillis

class MonthNavClickListener(val viewModel: DatePickerDayViewHolder,
                                val fragment: DatePickerDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewModel.let { d ->
            fragment.let { e ->
                when (viewModel.day.owner.ordinal) {
                    0 -> e.binding.calendarView.scrollToMonth(d.day.yearMonth().previousMonth())
                    2 -> e.binding.calendarView.scrollToMonth(d.day.yearMonth().nextMonth())
                    else -> e.binding.calendarView.scrollToDate(d.day.date, d.day.owner)
                }


                val currentDate = DatePickerDialogFragment.isShowing
                val oldDate = e.calDate.value
                // Tapping the date that is already selected changes nothing beyond the scroll.
                if(oldDate?.date != d.day.date) {
                    // The old value is kept before calDate is overwritten, since it is needed to
                    // find the cells to repaint.
                    val oDay = e.calDate.value
                    e.calDate.value = d.day

                    e.binding.calendarView.notifyDateChanged(d.day.date, d.day.owner)
                    val adapter = e.binding.calendarView.adapter as CalendarAdapter

                    // months that contain the previously selected date
                    val cMonths = adapter.monthHolder.months.filter {
                        val oldMillis = oDay?.date?.toEpochMillis()
                        oldMillis != null && oldMillis in it.startMillis .. it.endMillis
                    }

                    val days = mutableListOf<CalendarDay>()
                    for(m in cMonths) {
                        val monthDays = m.days.flatten().filter {
                            val oldDay = oDay?.date
                            // Matches by epoch millis of the whole date, so the same date in
                            // several months yields several cells, and each is notified with its
                            // own owner.
                            oldDay != null && it.date.toEpochMillis() == oldDay.toEpochMillis()
                        }
                        days.addAll(monthDays)
                    }
                    for(f in days) {
                        e.binding.calendarView.notifyDateChanged(f.date, f.owner)
                    }
                }
            }
        }
    }
}
