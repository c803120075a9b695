/*
 * Fills the request list's date range. The start is a date string from lHelper.getEarliestDate()
 * or January 1 of this year, and the end is a string for 23:59:59 today. Both are then parsed back
 * to millis and published together as one Pair, so the strings must be set first.
 */
package app.request.viewmodel

import app.util2.DateUtils
import field.service.schedule.management.software.base.MyBaseApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Range runs from the saved start date (or the first day of the year) to the end of today.
suspend fun RequestListViewModel.predefineDateChange() {
    val startOfYear = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_YEAR, 1)
    }

    // A null or 0L earliest date counts as absent.
    val initialStartMillis = MyBaseApp.instance.lHelper.getEarliestDate().takeIf { it != null && it != 0L } ?: startOfYear.timeInMillis
    startDateLiveData.value = DateUtils.format(initialStartMillis, DateUtils.DATE_FORMAT)

    val endOfToday = Calendar.getInstance()
    val format = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
    endOfToday.set(Calendar.HOUR_OF_DAY, 23)
    endOfToday.set(Calendar.MINUTE, 59)
    endOfToday.set(Calendar.SECOND, 59)
    endOfToday.clear(Calendar.MILLISECOND)
    endDateLiveData.value = format.format(endOfToday.time)

    val start = DateUtils.startMillis(startDateLiveData.value ?: "", DateUtils.DATE_FORMAT)
    val end = DateUtils.endMillis(endDateLiveData.value ?: "", DateUtils.DATE_FORMAT)
    dateRangeLiveData.value = Pair(start, end)
}
