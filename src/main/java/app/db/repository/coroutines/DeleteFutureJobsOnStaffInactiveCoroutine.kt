/*
 * Not suspending; passes the current time in milliseconds to updateJobTimestamp for the id.
 */
package app.db.repository.coroutines

import java.util.Calendar

fun AppRepository.deleteFutureJobsOnStaffInactive(id: Int) {
    scheduleDao?.updateJobTimestamp(id, Calendar.getInstance().timeInMillis)
}
