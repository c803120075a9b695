/*
 * Binds one calendar day cell on the job creation screen and adds its date to the activity's
 * selection when tapped.
 */
package app.job.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity

class CreateJobDayHolder(val activity : CreateJobActivity, view: View) : BaseViewHolder(view) {

    /**
     * These three views come from the cell layout by id; tvJobs and tvReq hold the per-day job and
     * request counts.
     */
    val dayText: AppCompatTextView = view.findViewById(R.id.tvDay)
    val jobsText: AppCompatTextView = view.findViewById(R.id.tvJobs)
    val requestText: AppCompatTextView = view.findViewById(R.id.tvReq)
    /**
     * Must be assigned when the cell is bound, before any click reaches the listener.
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener {
            CalendarUtils.addDate(activity.dateSelection.dates,day.date)
            // The selection is kept sorted after each add, and then every cell is redrawn to match
            // it.
            activity.dateSelection.dates?.sort()
            activity.adapter?.notifyDataSetChanged()
        }
    }


}
