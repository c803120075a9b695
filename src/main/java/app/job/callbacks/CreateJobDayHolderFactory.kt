package app.job.callbacks

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ui2.calendar.model.CalendarDay
import app.ui2.calendar.model.CalendarDayType.THIS_MONTH
import app.ui2.calendar.ui.BaseViewHolder
import app.ui2.calendar.ui.DayHolderFactory
import common.ui.ext.gone
import common.ui.ext.makeInvisible
import common.ui.ext.makeVisible
import common.ui.ext.setFontFamily
import app.extensions.setTextColorRes
import common.ui.ext.toLogD
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import java.time.LocalDate

class CreateJobDayHolderFactory(private val activity: CreateJobActivity) : DayHolderFactory {
    override fun create(view: View): BaseViewHolder {
        return DayViewHolder(activity, view)
    }

    /**
     * Rebinds the recycled holder on every bind, so each branch must reset both texts, visibility,
     * colour and font.
     */
    override fun bind(holder: BaseViewHolder, day: CalendarDay) {
        (holder as DayViewHolder).also {
            it.day = day
            val d = it.dayText
            val j =it.jobsText
            // Days outside the current month show no number and no job count.
            if (day.type == THIS_MONTH) {
                d.text = day.date.dayOfMonth.toString()
                val f = day.jobCount
                // The count badge appears only for a positive jobCount; zero hides it with gone().
                if (f > 0) {
                    "==> jobs=$f".toLogD()
                    j.makeVisible()
                    j.text = day.jobCount.toString()
                } else {
                    j.gone()
                }
            } else {
                d.text = ""
                j.text = ""
                j.gone()
            }
            // The day text background is recoloured on each bind, since a recycled holder keeps
            // the previous day's colour.
            val background = (it.dayText.background as GradientDrawable)
            it.requestText.makeInvisible()
            // Selection highlighting applies only to THIS_MONTH days, even if a date from an
            // adjacent month is in selectedDates.
            val color = if (activity.viewModel.selectedDates.contains(day.date) && day.type == THIS_MONTH) {
                d.setTextColorRes(R.color.colorWhite)
                d.setFontFamily(R.font.font_medium)
                ContextCompat.getColor(activity, R.color.colorPrimary)
            } else {
                // Today gets green text only when unselected and within the current month.
                if (day.type == THIS_MONTH && day.date == LocalDate.now()) {
                    d.setTextColorRes(R.color.textColorGreen82)
                } else {
                    d.setTextColorRes(R.color.textColor25)
                }
                d.setFontFamily(R.font.font_regular)
                ContextCompat.getColor(activity, R.color.colorWhite)
            }
            background.setColor(color)
        }
    }
}
