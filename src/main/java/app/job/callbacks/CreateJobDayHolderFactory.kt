/*
 * Builds and binds the calendar day cells for job creation. Each cell shows its day number, plus a
 * job count when the day has jobs. A cell is filled with the primary colour when the view model's
 * selectedDates holds that date. Days outside the current month are blanked but still run through
 * the same colour logic.
 */
package app.job.callbacks

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType.THIS_MONTH
import app.calendar.view.BaseViewHolder
import app.calendar.view.DayHolderFactory
import app.extensions.debug
import app.extensions.hide
import app.extensions.invisible
import app.extensions.show
import app.extensions.setFontRes
import app.extensions.setTextColorRes
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import java.time.LocalDate

class CreateJobDayHolderFactory(private val activity: CreateJobActivity) : DayHolderFactory<BaseViewHolder> {
    override fun createViewHolder(view: View): BaseViewHolder {
        return CreateJobDayHolder(activity, view)
    }

    /**
     * The holder is cast to CreateJobDayHolder, so this factory only works with holders made by
     * createViewHolder above.
     */
    override fun bindDay(holder: BaseViewHolder, day: CalendarDay) {
        (holder as CreateJobDayHolder).also {
            it.day = day
            val d = it.dayText
            val j =it.jobsText
            if (day.owner == THIS_MONTH) {
                d.text = day.date.dayOfMonth.toString()
                val f = day.jobCount
                // A count of 0 hides the badge instead of showing "0"; for example, 3 jobs shows
                // "3".
                if (f > 0) {
                    "==> jobs=$f".debug
                    j.show()
                    j.text = day.jobCount.toString()
                } else {
                    j.hide()
                }
            } else {
                // Cells from the previous or next month are left empty, so they can never look
                // selected or show jobs.
                d.text = ""
                j.text = ""
                j.hide()
            }
            // The day text's background must be a GradientDrawable, and its fill is set again on
            // every bind so a recycled cell does not keep the previous day's colour.
            val background = (it.dayText.background as GradientDrawable)
            it.requestText.invisible()
            // For example, a selected date in this month gets white medium text on primary.
            // Today's date, when not selected, gets green regular text on white. Any other day
            // gets the default text colour on white.
            val color = if (activity.viewModel.selectedDates.contains(day.date) && day.owner == THIS_MONTH) {
                d.setTextColorRes(R.color.colorWhite)
                d.setFontRes(R.font.font_medium)
                ContextCompat.getColor(activity, R.color.colorPrimary)
            } else {
                if (day.owner == THIS_MONTH && day.date == LocalDate.now()) {
                    d.setTextColorRes(R.color.textColorGreen82)
                } else {
                    d.setTextColorRes(R.color.textColor25)
                }
                d.setFontRes(R.font.font_regular)
                ContextCompat.getColor(activity, R.color.colorWhite)
            }
            background.setColor(color)
        }
    }
}
