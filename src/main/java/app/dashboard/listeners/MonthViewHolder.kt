/*
 * View holder for one calendar month, keeping its days layout looked up once when the holder is
 * created.
 */
package app.dashboard.listeners

import android.view.View
import android.widget.LinearLayout
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

class MonthViewHolder(view: View) : BaseViewHolder(view) {
    val daysLayout : LinearLayout = view.findViewById(R.id.view_calendar_month_layout_days)
}
