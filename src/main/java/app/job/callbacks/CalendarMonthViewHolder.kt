/*
 * Looks up the days LinearLayout once, when the holder is created, so binding code can reuse it
 * without searching again.
 */
package app.job.callbacks

import android.view.View
import android.widget.LinearLayout
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

class CalendarMonthViewHolder(view: View) : BaseViewHolder(view) {
    val monthDaysLayout: LinearLayout = view.findViewById(R.id.view_calendar_month_layout_days)

}
