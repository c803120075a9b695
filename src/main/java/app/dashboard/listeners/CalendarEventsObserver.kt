/*
 * Syncs the dashboard calendar's per-day job and request counts with each new list of day counts.
 * The list is compared with the copy kept in the fragment's view model. Days no longer present are
 * zeroed, and new or changed days are written into their calendar cells and redrawn. Then the copy
 * is replaced and the selected date is redrawn.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.model2.JobCountByDayModel
import app.calendar.view.CalendarAdapter
import java.util.Calendar

class CalendarEventsObserver(private val owner: DashboardFragment) : Observer<List<JobCountByDayModel>> {
    override fun onChanged(t: List<JobCountByDayModel>) {
        val countList = t as List<JobCountByDayModel>
        // Days that were shown before but are missing from the new list get their counts reset
        val removeList = owner.viewModel.monthlyItems.minus(countList)
        if (removeList.isNotEmpty()) {
            for (count in removeList) {
                val adapter = owner.binding.calendarView.adapter as CalendarAdapter
                // A month is picked when the raw timestamp lies between its start and end millis,
                // both ends inclusive.
                val selectedMonth = adapter.monthHolder.months.filter { month ->
                    count.timeStamp >= month.startMillis &&
                            count.timeStamp <= month.endMillis
                }
                selectedMonth.forEach { month ->
                    val selectedDay = month.days.flatten().firstOrNull { day ->
                        day.date.dayOfMonth == count.dayIndex.toInt() &&
                                day.date.monthValue == count.monthIndex.toInt() &&
                                day.date.year == count.yearIndex
                    }
                    selectedDay?.let { day ->
                        day.jobCount = 0
                        day.reqCount = 0
                        owner.binding.calendarView.notifyDayChanged(day)
                    }
                }
            }
        }
        for (count in countList) {
            // Days are matched by exact timestamp, and unchanged days are skipped so their cells
            // are not redrawn.
            val existingItem = owner.viewModel.monthlyItems.find { it.timeStamp == count.timeStamp }
            if (existingItem == null || existingItem.jobCount != count.jobCount || existingItem.reqCount != count.reqCount) {
                // The timestamp is moved to local midnight before the month check; for example,
                // 14:30:15.250 becomes 00:00:00.000 of the same day.
                val updatedTimeStamp = Calendar.getInstance()
                updatedTimeStamp.timeInMillis = count.timeStamp
                updatedTimeStamp.set(Calendar.HOUR_OF_DAY, 0)
                updatedTimeStamp.set(Calendar.MINUTE, 0)
                updatedTimeStamp.set(Calendar.SECOND, 0)
                updatedTimeStamp.clear(Calendar.MILLISECOND)
                val adapter = owner.binding.calendarView.adapter as CalendarAdapter
                val selectedMonth = adapter.monthHolder.months.filter { month ->
                    updatedTimeStamp.timeInMillis >= month.startMillis &&
                            updatedTimeStamp.timeInMillis <= month.endMillis
                }
                selectedMonth.forEach { month ->
                    val selectedDay = month.days.flatten().firstOrNull { day ->
                        day.date.dayOfMonth == count.dayIndex.toInt() &&
                                day.date.monthValue == count.monthIndex.toInt() &&
                                day.date.year == count.yearIndex
                    } ?: month.days.flatten().firstOrNull { day ->
                        day.date.toString() == count.jobDate
                    }
                    selectedDay?.let { day ->
                        day.jobCount = count.jobCount
                        day.reqCount = count.reqCount
                        owner.binding.calendarView.notifyDayChanged(day)
                    }
                }
            }
        }
        // The cache is replaced only after both loops, because both loops compare against its
        // previous contents.
        owner.viewModel.monthlyItems.clear()
        owner.viewModel.monthlyItems.addAll(countList)
        // Redraws the currently selected date, passing its owner, after the count updates.
        val selectedDay = owner.viewModel.getDateRange.value
        selectedDay?.date?.let { date ->
            owner.binding.calendarView.notifyDateChanged(date, selectedDay.owner)
        }
    }
}
