package app.dashboard.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

/**
 * One day cell of the dashboard's week strip. The click listener is set once and reads the day
 * bound last.
 */
class CalendarDayItem(fragment: DashboardFragment, view: View) : BaseViewHolder(view) {
    lateinit var day: CalendarDay
    val dayText: AppCompatTextView = view.findViewById(R.id.tvDay)
    val jobsText: AppCompatTextView = view.findViewById(R.id.tvJobs)
    val requestsText: AppCompatTextView = view.findViewById(R.id.tvReq)
    val lineView: View = view.findViewById(R.id.viewLine)

    init {
        view.setOnClickListener(CalendarDayClickListener(fragment, this))
    }
}
