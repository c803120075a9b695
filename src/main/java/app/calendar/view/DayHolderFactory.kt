/*
 * Creates a day holder of type T from a view and fills it with a CalendarDay.
 */
package app.calendar.view

import android.view.View
import app.calendar.data.CalendarDay

interface DayHolderFactory<T : BaseViewHolder> {
    fun createViewHolder(view: View): T

    fun bindDay(
        viewContainer: T,
        day: CalendarDay,
    )
}
