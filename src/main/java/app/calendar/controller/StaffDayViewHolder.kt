/*
 * Holds one schedule day cell's views and sends clicks on the cell to a DayClickListener given the
 * fragment and this holder.
 */
package app.calendar.controller

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R

class StaffDayViewHolder(
    val owner: ScheduleFragment,
    view: View
) : BaseViewHolder(view) {

    val dayText = view.findViewById<AppCompatTextView>(
        R.id.mTextDay
    )
    val lineView = view.findViewById<View>(R.id.viewLine)
    /**
     * Set by StaffDayBinder.bindDay; reading it before the first bind throws.
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener(
            DayClickListener(owner, this)
        )
    }
}
