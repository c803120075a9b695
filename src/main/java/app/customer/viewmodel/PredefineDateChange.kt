/*
 * Resets the transaction date range to run from the earliest stored date to the end of today, then
 * reloads the transactions. The suspend extension writes both date LiveData and reads them back as
 * millisecond bounds. This way the query uses the same DATE_FORMAT rounding as the displayed
 * strings.
 */
package app.customer.viewmodel

import field.service.schedule.management.software.base.MyBaseApp
import app.util2.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal suspend fun CustomerTransactionViewModel.onPredefineDateChange(){
    val now = Calendar.getInstance()
    // Only the date moves to January 1; the time of day stays at the current time.
    now.set(Calendar.DAY_OF_YEAR, 1);
    val earliestDate = MyBaseApp.instance.lHelper.getEarliestDate()
    // without a stored date the range starts on the first day of the year
    val startMillis = if (earliestDate == null || earliestDate == 0L) now.timeInMillis else earliestDate
    getStartDateLiveData().value = DateUtils.format(startMillis, DateUtils.DATE_FORMAT)

    getEndDateLiveData().value = Calendar.getInstance().let { cal ->
        val value = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.clear(Calendar.MILLISECOND)
        value.format(cal.time)
    }

    val startTime = DateUtils.startMillis(getStartDateLiveData().value ?: "", DateUtils.DATE_FORMAT)
    val endTime = DateUtils.endMillis(getEndDateLiveData().value ?: "", DateUtils.DATE_FORMAT)

    // This replaces the current transaction query and observer with ones for the new range.
    loadContractsBetween(startTime, endTime)
}
