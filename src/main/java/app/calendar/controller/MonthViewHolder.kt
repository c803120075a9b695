/*
 * Holds the month container's day-name row that MonthCalendarAdapter fills and tags.
 */
package app.calendar.controller

import android.view.View
import android.widget.LinearLayout
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

class MonthViewHolder(view: View) : BaseViewHolder(view) {
    val daysLayout = view.findViewById<LinearLayout>(R.id.view_calendar_month_layout_days)
}
