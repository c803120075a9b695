package app.staff.model

import android.util.Range

/**
 * One job placed on the weekly/day timeline: the job's id and the minutes of the day it covers
 * (start to end), used to lay overlapping jobs of a staff column side by side.
 */
data class WeeklyEventRange(
    val id: Int,
    val range: Range<Int>
)
