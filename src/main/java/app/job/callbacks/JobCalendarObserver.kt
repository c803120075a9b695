/*
 * Keeps the per-day job and request counts on a calendar in step with each emitted list, redrawing
 * only the days that change. Days cached from the previous emission but absent from the new list
 * are first set to zero. Each new entry whose timestamp is new, or whose counts differ, is then
 * written into its calendar day. Last, the view model's cache is replaced by the new list, so the
 * next emission is compared against this one.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.model2.JobCountByDayModel
import field.service.schedule.management.software.job.ui.CreateJobActivity
import app.calendar.view.CalendarAdapter
import java.util.Calendar

class JobCalendarObserver(
    private val activity: CreateJobActivity
) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        list as List<JobCountByDayModel>

        // Step 1: Find items to remove
        val itemsToRemove = activity.jobViewModel.jobCounts.minus(list)
        // Removed entries are matched by element equality, while the update loop below matches
        // entries by timestamp.
        if (itemsToRemove.isNotEmpty()) {
            for (item in itemsToRemove) {
                (activity.binding.calendarBinding.calendarView.adapter as CalendarAdapter).months.filter {
                    // Only months whose millisecond range contains the entry's timestamp are
                    // searched, with both bounds included.
                    it.startMillis <= item.timeStamp && item.timeStamp <= it.endMillis
                }.forEach { month ->
                    month.days.flatten().find {
                        // The day is found by its day, month and year fields, not by its
                        // timestamp.
                        it.date.dayOfMonth == item.dayIndex.toInt() &&
                                it.date.monthValue == item.monthIndex.toInt() && it.date.year == item.yearIndex
                    }?.apply {
                        jobCount = 0
                        reqCount = 0
                    }?.let {
                        activity.binding.calendarBinding.calendarView.notifyDayChanged(
                            it
                        )
                    }
                }
            }
        }

        for (jobCount in list) {
            val isMatched = activity.jobViewModel.jobCounts.firstOrNull {
                it.timeStamp == jobCount.timeStamp
            }

            // A day is rewritten when its timestamp is not in the cache or either count differs.
            // Unchanged days skip the redraw.
            if (isMatched == null || isMatched.jobCount != jobCount.jobCount || isMatched.reqCount != jobCount.reqCount) {
                // Find the matching day in the calendar and update its counts
                val sDate = Calendar.getInstance()
                sDate.timeInMillis = jobCount.timeStamp
                // Truncating to local midnight puts the time at the start of its day before the
                // month-range check, e.g. 14:30 becomes 00:00:00.000 on the same date.
                sDate.set(Calendar.HOUR_OF_DAY, 0)
                sDate.set(Calendar.MINUTE, 0)
                sDate.set(Calendar.SECOND, 0)
                sDate.clear(Calendar.MILLISECOND)

                (activity.binding.calendarBinding.calendarView.adapter as CalendarAdapter).months.filter {
                    sDate.timeInMillis in it.startMillis..it.endMillis
                }.forEach { month ->
                    (month.days.flatten().find {
                        it.date.dayOfMonth == jobCount.dayIndex.toInt() &&
                                it.date.monthValue == jobCount.monthIndex.toInt() &&
                                it.date.year == jobCount.yearIndex
                    }
                        ?: month.days.flatten()
                            .find { it.date.toString() == jobCount.jobDate })?.apply {
                                this.jobCount = jobCount.jobCount
                                reqCount = jobCount.reqCount
                            }?.let {
                                activity.binding.calendarBinding.calendarView.notifyDayChanged(
                                    it
                                )
                            }
                }
            }
        }

        // The cache is replaced only after both passes, so the comparisons above run against the
        // previous emission.
        activity.jobViewModel.jobCounts.clear()
        activity.jobViewModel.jobCounts.addAll(list)
    }
}
