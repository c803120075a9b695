/*
 * Given the month being shown, sets the header text to the formatted month followed by its year.
 * Then, if a date is selected, it redraws that date's cell.
 */
package app.dashboard.listeners

import app.calendar.data.CalendarMonth

class MonthBindAction(private val fragment:DatePickerDialogFragment):((CalendarMonth)->Unit){
    override fun invoke(month: CalendarMonth) {
        with(fragment){
            binding.setDate("${monthFormatter.format(month.yearMonth)} ${month.yearMonth.year}")
            selectedDate.value?.let {
                binding.calendarView.notifyDateChanged(it.date)
            }

        }
    }
}
