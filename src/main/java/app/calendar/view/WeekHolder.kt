/*
 * Holds the day holders for one week together with their row layout, which stays null until
 * assigned.
 */
package app.calendar.view

import android.widget.LinearLayout

internal class WeekHolder(
    val dayHolders: List<DayViewHolder>,
) {
    var weekLayout: LinearLayout? = null
}
