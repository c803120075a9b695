/*
 * Binds one day cell. The first bind builds the holder from dateView through the config's factory,
 * so dateView must be set before that call. A non-null day is shown and bound, while a null day
 * hides the cell as GONE.
 */
package app.calendar.view

import android.view.View
import app.calendar.data.CalendarDay

internal class DayViewHolder(
    val config: DayConfig,
) {
    lateinit var dateView: View

    lateinit var viewContainer: BaseViewHolder

    var day: CalendarDay? = null

    fun bind(day: CalendarDay?) {
        this.day = day
        if (!::viewContainer.isInitialized) {
            viewContainer = config.viewBinder.createViewHolder(dateView)
        }

        // The tag is the date's hash, or 0 when there is no day.
        val tag = day?.date?.hashCode() ?: 0
        if (viewContainer.view.tag != tag) viewContainer.view.tag = tag

        if (day != null) {
            if (viewContainer.view.visibility != View.VISIBLE) {
                viewContainer.view.visibility = View.VISIBLE
            }

            config.viewBinder.bindDay(viewContainer, day)
        } else {
            if (viewContainer.view.visibility != View.GONE) {
                viewContainer.view.visibility = View.GONE
            }
        }
    }
}
