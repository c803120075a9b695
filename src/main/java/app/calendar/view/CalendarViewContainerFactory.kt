/*
 * Creates a holder of type T from a view and binds a CalendarMonth into it.
 */
package app.calendar.view

import android.view.View
import app.calendar.data.CalendarMonth

interface CalendarViewContainerFactory<T : BaseViewHolder> {
    fun createViewHolder(view: View): T

    fun bindMonth(
        viewContainer: T,
        month: CalendarMonth,
    )
}
