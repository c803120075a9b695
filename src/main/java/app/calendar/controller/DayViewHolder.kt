/*
 * Holds one day cell's views for the month grid, plus the day it shows. Taps on the cell go to a
 * CalendarDateClickListener built with the owning fragment and this holder.
 */
package app.calendar.controller

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

class DayViewHolder(val owner: MonthViewFragment, view: View) : BaseViewHolder(view) {
    /**
     * Reading this before it is assigned throws, so it must be set before the cell can be tapped.
     */
    lateinit var day: CalendarDay
    val dayText = view.findViewById<AppCompatTextView>(R.id.tvDay)
    val jobsText = view.findViewById<AppCompatTextView>(R.id.tvJobs)
    val requestsText = view.findViewById<AppCompatTextView>(R.id.tvReq)
    val lineView = view.findViewById<View>(R.id.viewLine)



    init {
        view.setOnClickListener(CalendarDateClickListener(owner, this))
    }
}
