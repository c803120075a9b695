/*
 * Keeps the date picker's job counts per day in step with a fresh list of counts. Days that were
 * in the fragment's jobList but are missing from the new list are reset to zero. New or changed
 * entries copy their count onto the matching day cell. Each touched cell is redrawn. Last, jobList
 * is replaced by the new list, so the next call compares against this one.
 */
package app.calendar.controller

import androidx.lifecycle.Observer
import app.model2.JobCountByDayModel
import app.calendar.view.CalendarAdapter
import java.util.Calendar

class EventChangeObserver(private val fragment: DatePickerDialogFragment) : Observer<List<JobCountByDayModel>> {
    override fun onChanged(it: List<JobCountByDayModel>) {
        val e = fragment
        val currentDate = DatePickerDialogFragment.isShowing
        // List minus compares by equals, so an entry whose count changed also lands here and is
        // zeroed first. The second loop then sets it again.
        val ds = e.jobList.minus(it)
        if(ds.isNotEmpty()) {
            for(g in ds) {
                // Each adapter month whose millis range holds the timestamp is searched, so a date
                // found in more than one month gets every cell updated.
                val months = (e.binding.calendarView.adapter as CalendarAdapter).monthHolder.months.filter {
                    it.startMillis <= g.timeStamp && g.timeStamp <= it.endMillis
                }
                for (month in months) {
                    val ds1 = month.days.flatten().find { app ->
                        app.date.dayOfMonth == g.dayIndex.toInt() && app.date.monthValue == g.monthIndex.toInt() && app.date.year == g.yearIndex
                    }
                    if (ds1 != null) {
                        ds1.jobCount = 0
                    }
                    ds1?.let { e.binding.calendarView.notifyDayChanged(it) }
                }
            }
        }

        for(d in it) {
            val dx = e.jobList.find { it.timeStamp == d.timeStamp }
            // Skips entries already shown with the same count. For example, an old count of 3 and
            // a new count of 3 for the same timestamp does nothing, while 3 then 4 updates the
            // cell.
            if(dx==null || dx.jobCount!=d.jobCount) {
                val c = Calendar.getInstance()
                c.timeInMillis = d.timeStamp
                // The timestamp is moved to midnight so it falls inside a month's range even when
                // the stored time is late on the last day.
                c.set(Calendar.HOUR_OF_DAY, 0)
                c.set(Calendar.MINUTE, 0)
                c.set(Calendar.SECOND, 0)
                c.clear(Calendar.MILLISECOND)

                val adapter = e.binding.calendarView.adapter as CalendarAdapter
                val dataDays = adapter.monthHolder.months.filter {
                    c.timeInMillis in it.startMillis..it.endMillis
                }
                for(b1 in dataDays) {
                    val date = b1.days.flatten()
                    val f = date.find {app->
                            app.date.dayOfMonth == d.dayIndex.toInt() && app.date.monthValue == d.monthIndex.toInt() && app.date.year == d.yearIndex
                        }?: date.find { it.date.toString() == d.jobDate }
                    f?.jobCount = d.jobCount
                    f?.let { e.binding.calendarView.notifyDayChanged(it) }
                }
            }
        }

        e.jobList.clear()
        e.jobList.addAll(it)
    }
}
