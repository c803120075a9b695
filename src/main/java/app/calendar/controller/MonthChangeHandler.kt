/*
 * Runs when the month calendar changes month. In dateMode 2 it writes the month and year into the
 * date label. It then redraws the cell of the selected date, if one is set.
 */
package app.calendar.controller

import app.calendar.data.CalendarMonth

class MonthChangeHandler(private val fragment: MonthViewFragment): Function1<CalendarMonth, Unit> {
    override fun invoke(it: CalendarMonth)  {
        val month = it
       val monthView = fragment
        // The !! calls throw if the view model or formatter is null.
        if (monthView.scheduleViewModel!!.dateMode == 2) {
            monthView.scheduleViewModel!!.dateLabel.value = "${monthView.monthFormatter!!.format(month.yearMonth)} ${month.yearMonth.year}"
        }

        monthView.scheduleViewModel!!.dateRange.value?.let {
            fragment.binding.calendarView.notifyDateChanged(it.date)
        }
    }
}
