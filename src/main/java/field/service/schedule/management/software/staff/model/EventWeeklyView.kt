/*
 * Pairs an id with an inclusive Int range from android.util.Range.
 */
package field.service.schedule.management.software.staff.model

import android.util.Range

data class EventWeeklyView(
    val id: Int,
    val range: Range<Int>
)
