/*
 * Holds the LinearLayout of a month header whose children WeekdayHeaderBinder fills with weekday
 * labels.
 */
package app.calendar.controller

import android.view.View
import android.widget.LinearLayout
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

class WeekdayViewHolder(view: View) : BaseViewHolder(view) {
    val daysLayout = view.findViewById<LinearLayout>(
        R.id.view_calendar_month_layout_days
    )
}
