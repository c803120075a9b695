/*
 * Holds the label views of one calendar day cell and the CalendarDay it shows. The click listener
 * reads `day` at tap time, so the day must be assigned before the cell can be tapped.
 */
package app.dashboard.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

class DayViewHolder(private val adapter: DatePickerDialogFragment, view: View) :
    BaseViewHolder(view) {
    val dayLabel: AppCompatTextView = view.findViewById(R.id.tvDay)
    val jobsLabel: AppCompatTextView = view.findViewById(R.id.tvJobs)
    val requestsLabel: AppCompatTextView = view.findViewById(R.id.tvReq)
    lateinit var day: CalendarDay
    init {
        view.setOnClickListener(DayClickListener(this, adapter))
    }
}
