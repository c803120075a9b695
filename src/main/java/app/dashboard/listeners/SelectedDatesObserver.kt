/*
 * Keeps the date picker's day badges in step with the monthly job counts from the view model. Each
 * update is compared with the previous list held in viewModel.monthlyItems. Days whose entries are
 * gone are reset to zero, and new or changed entries write their count to the matching day in
 * every loaded month whose millisecond range covers them. The stored list is then replaced, so the
 * next update is compared against this one.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.model2.JobCountByDayModel
import app.calendar.data.CalendarMonth
import app.calendar.view.CalendarAdapter
import java.util.Calendar

class SelectedDatesObserver(
    private val fragment: DatePickerDialogFragment
) : Observer<List<JobCountByDayModel>?> {
    
    override fun onChanged(value: List<JobCountByDayModel>?) {
        val newList = value.orEmpty()
        // Entries no longer present get their day's job count reset
        val _dates = fragment.viewModel.monthlyItems.minus(newList)
        if (_dates.isNotEmpty()) {
            for (date in _dates) {
                val monthAdapter = fragment.binding.calendarView.adapter as CalendarAdapter
                val months = arrayListOf<CalendarMonth>()
                monthAdapter.monthHolder.months.forEach {
                    // Every month whose range covers the timestamp is collected, not just the
                    // first one.
                    if (it.startMillis <= date.timeStamp && date.timeStamp <= it.endMillis) {
                        months.add(it)
                    }
                }

                for (month in months) {
                    val boundDay = month.days.flatten().firstOrNull { item ->
                        item.date.dayOfMonth == date.dayIndex.toInt()
                                && item.date.monthValue == date.monthIndex.toInt()
                                && item.date.year == date.yearIndex
                    }
                    
                    boundDay?.let {
                        boundDay.jobCount = 0
                        fragment.binding.calendarView.notifyDayChanged(boundDay)
                    }
                }
            }
        }

        for (item in newList) {
            val _item = fragment.viewModel.monthlyItems.firstOrNull { it.timeStamp == item.timeStamp }
            // Unchanged entries are skipped. An entry counts as new when no previous item has the
            // same timeStamp, and if two previous items share a timestamp, only the first is
            // compared.
            if (_item == null || _item.jobCount != item.jobCount) {
                // Start of the item's day, used to find the month it falls in
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = item.timeStamp
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.clear(Calendar.MILLISECOND)

                val monthAdapter = fragment.binding.calendarView.adapter as CalendarAdapter
                val months = arrayListOf<CalendarMonth>()
                monthAdapter.monthHolder.months.forEach {
                    if (it.startMillis <= calendar.timeInMillis && calendar.timeInMillis <= it.endMillis) {
                        months.add(it)
                    }
                }

                for (month in months) {
                    // Example: dayIndex "5" and monthIndex "3" (both converted with toInt) match a
                    // cell with dayOfMonth 5 and monthValue 3 whose year equals yearIndex.
                    val days = month.days.flatten()
                    var boundDay = days.firstOrNull { day ->
                        day.date.dayOfMonth == item.dayIndex.toInt()
                                && day.date.monthValue == item.monthIndex.toInt()
                                && day.date.year == item.yearIndex
                    }
                    // Fall back to matching the day's ISO date text
                    if (boundDay == null) {
                        boundDay = days.firstOrNull { i -> i.date.toString() == item.jobDate }
                    }
                    boundDay?.let {
                        it.jobCount = item.jobCount
                        fragment.binding.calendarView.notifyDayChanged(it)
                    }
                }
            }
        }

        // The list is replaced only after both passes, because the reset pass and the change check
        // both read the previous list.
        fragment.viewModel.monthlyItems.clear()
        fragment.viewModel.monthlyItems.addAll(newList)
    }
}
