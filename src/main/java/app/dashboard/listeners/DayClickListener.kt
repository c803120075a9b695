/*
 * Handles a tap on a calendar day cell in the date picker. It scrolls the calendar, makes the
 * tapped day the new selectedDate and redraws the new cell and every cell of the old date.
 */
package app.dashboard.listeners

import android.view.View
import app.calendar.view.CalendarAdapter
import app.extensions.Analytics

class DayClickListener(
    private val dayHolder: DayViewHolder,
    private val calendarAdapter: DatePickerDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(calendarAdapter) {
            // Branching depends on the declaration order of the owner enum. Ordinal 0 scrolls to
            // the previous month, 2 to the next, and any other ordinal to the date itself, so
            // reordering the constants changes behaviour.
            when (dayHolder.day.owner.ordinal) {
                0 -> binding.calendarView.scrollToMonth(
                    Analytics.previousMonth(dayHolder.day.yearMonth()),
                )
                2 -> binding.calendarView.scrollToMonth(
                    Analytics.nextMonth(dayHolder.day.yearMonth()),
                )
                else -> binding.calendarView.scrollToDate(dayHolder.day.date, dayHolder.day.owner)
            }
            // Tapping the date that is already selected only scrolls.
            if (selectedDate.value?.date != dayHolder.day.date) {
                // The old value is kept before it is overwritten so its cells can still be found
                // and redrawn.
                val previousDay = selectedDate.value
                selectedDate.value = dayHolder.day
                binding.calendarView.notifyDateChanged(dayHolder.day.date, dayHolder.day.owner)

                // Redraw every cell that still shows the previously selected date
                val items =
                    ((binding.calendarView.adapter as CalendarAdapter).monthHolder).months.filter {
                        // A month is kept when the old date's epoch millis fall within its range.
                        // With no previous selection, no month matches and nothing more is
                        // redrawn.
                        val range = LongRange(it.startMillis, it.endMillis)
                        val date = previousDay?.date?.let { previousDate -> Analytics.toEpochMillis(previousDate) }
                        date != null && range.contains(date)
                    }.map {
                        it.days.flatten()
                        .filter { day ->
                            val epoch = Analytics.toEpochMillis(day.date)
                            val previousDate = previousDay?.date
                            previousDate != null && epoch == Analytics.toEpochMillis(previousDate)
                        }
                    }
                    .flatten()

                // Every matching cell is redrawn, including the same date in more than one month
                // grid.
                items.forEach {
                    binding.calendarView.notifyDateChanged(it.date, it.owner)
                }
            }
        }
    }
}
