/*
 * Keeps the per-day job and request counts on the month calendar in step with a LiveData list.
 * Each update first zeroes the cells of entries that were in the previous list but not in the new
 * one. It then writes counts for entries that are new or changed, and notifies the calendar view
 * for each touched day. owner.jobList holds the previous list and is replaced only at the end, so
 * both passes compare against the old data.
 */
package app.calendar.controller

import androidx.lifecycle.Observer
import app.model2.JobCountByDayModel
import app.calendar.data.CalendarMonth
import app.calendar.view.CalendarAdapter
import java.util.Calendar

class CalendarEventsObserver(val owner: MonthViewFragment) :
    Observer<List<JobCountByDayModel>> {
    override fun onChanged(newList: List<JobCountByDayModel>) {
        // An old entry counts as removed unless an equal entry is in the new list, so a changed
        // entry can be zeroed here and refilled by the second pass.
        val removeDates = owner.jobList - newList

        if (removeDates.isNotEmpty()) {
            removeDates.forEach { jobCountData ->

                val adapter =
                    owner.binding.calendarView.adapter as CalendarAdapter
                val monthHolder = adapter.monthHolder
                val currentMonth: MutableList<CalendarMonth> = ArrayList()
                for (calendarMonth in monthHolder.months) {
                    // The raw timestamp is checked against each month's inclusive span; if several
                    // months match, each of them is updated.
                    if (calendarMonth.startMillis <= jobCountData.timeStamp &&
                        jobCountData.timeStamp <= calendarMonth.endMillis
                    ) {
                        currentMonth.add(calendarMonth)
                    }
                }
                currentMonth.forEach { month ->
                    month.days.flatten().find {
                        // Cells are matched by their day, month and year fields, not by timestamp.
                        it.date.dayOfMonth == jobCountData.dayIndex.toInt() &&
                                it.date.monthValue == jobCountData.monthIndex.toInt() &&
                                it.date.year == jobCountData.yearIndex
                    }?.apply {
                        jobCount = 0
                        reqCount = 0
                    }?.also { day -> owner.binding.calendarView.notifyDayChanged(day) }

                }
            }
        }
        newList.forEach { jobCountData ->
            val oldData = owner.jobList.find { jobCountData.timeStamp == it.timeStamp }
            // Redrawing happens only when no old entry shares the timestamp or when its job or
            // request count differs.
            if (oldData == null
                || oldData.jobCount != jobCountData.jobCount
                || oldData.reqCount != jobCountData.reqCount
            ) {
                val monthCalendar = Calendar.getInstance()
                monthCalendar.timeInMillis = jobCountData.timeStamp
                // The timestamp is cut to local midnight before the month span check below.
                monthCalendar.set(Calendar.HOUR_OF_DAY, 0)
                monthCalendar.set(Calendar.MINUTE, 0)
                monthCalendar.set(Calendar.SECOND, 0)
                monthCalendar.clear(Calendar.MILLISECOND)

                val adapter =
                    owner.binding.calendarView.adapter as CalendarAdapter
                val monthHolder = adapter.monthHolder
                val currentMonth: MutableList<CalendarMonth> = ArrayList()
                for (calendarMonth in monthHolder.months) {
                    if (calendarMonth.startMillis <= monthCalendar.timeInMillis &&
                        monthCalendar.timeInMillis <= calendarMonth.endMillis
                    ) {
                        currentMonth.add(calendarMonth)
                    }
                }
                currentMonth.forEach { month ->
                    var day = month.days.flatten().find {
                        it.date.dayOfMonth == jobCountData.dayIndex.toInt() &&
                                it.date.monthValue == jobCountData.monthIndex.toInt() &&
                                it.date.year == jobCountData.yearIndex
                    }
                    // If the field match fails, each cell's date string is compared with jobDate
                    // instead.
                    if (day == null) {
                        day = month.days.flatten().find { it.date.toString() == jobCountData.jobDate }
                    }
                    day?.apply {
                        this.jobCount = jobCountData.jobCount
                        this.reqCount = jobCountData.reqCount
                    }?.also { day -> owner.binding.calendarView.notifyDayChanged(day) }
                }
            }
        }
        owner.jobList.clear()
        owner.jobList.addAll(newList)
    }

}
