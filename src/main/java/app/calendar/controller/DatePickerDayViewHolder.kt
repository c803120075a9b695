package app.calendar.controller

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

/**
 * Holder for a date picker day cell; day is set during bind before any click can read it.
 */
class DatePickerDayViewHolder(
    private val owner: DatePickerDialogFragment,
    view: View
) : BaseViewHolder(view) {

    val dayText = view.findViewById<AppCompatTextView>(R.id.tvDay)
    val jobsText = view.findViewById<AppCompatTextView>(R.id.tvJobs)
    val requestText = view.findViewById<AppCompatTextView>(R.id.tvReq)

    lateinit var day: CalendarDay

    init {
        // Reading day in the click listener before the first bind throws, because it is lateinit.
        view.setOnClickListener(
            MonthNavClickListener(
                this,
                owner
            )
        )
    }
}
