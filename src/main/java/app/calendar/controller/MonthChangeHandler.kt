package app.calendar.controller

import app.ui2.calendarView.model.CalendarMonth

class MonthChangeHandler(private val fragment: CalendarEventsFragment): Function1<CalendarMonth, Unit> {
    override fun invoke(it: CalendarMonth)  {
        val b1 = it
       val d = fragment
        // The title is set only in mode 2, presumably the month view.
        if (d.scheduleViewModel!!.mode == 2) {
            // Example: a format giving "March" with year 2024 shows "March 2024".
            d.scheduleViewModel!!.monthTitle.value = "${d.monthFormatter!!.format(b1.yearMonth)} ${b1.yearMonth.year}"
        }

        // Redraws the selected day after a month change so its highlight shows on the new page.
        d.scheduleViewModel!!.selectedDay.value?.let {
            fragment.binding.calendarView1.refreshDate(it.date)
        }
    }
}
