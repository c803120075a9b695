/*
 * Sets the picker title to the formatted month, a space and the year, then calls notifyDateChanged
 * for the selected date, if any.
 */
package app.calendar.controller

import app.calendar.data.CalendarMonth

class MonthTitleUpdater(
    private val owner: DatePickerDialogFragment

) : (CalendarMonth) -> Unit {

    override fun invoke(month: CalendarMonth) {
        owner.binding.apply {
            this.setDate(owner.monthFormatter.format(month.yearMonth) + " " + month.yearMonth.year)
            owner.calDate.value?.let { calDay ->
                calendarView.notifyDateChanged(calDay.date)
            }
        }

    }
}
