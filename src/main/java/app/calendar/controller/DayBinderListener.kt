/*
 * Binds one calendar month-grid day cell: it shows the day number, a job-count badge and a
 * request-count label, and colors the day text and its round background. createViewHolder makes
 * the DayViewHolder that bindDay later expects. The selected date is read from the fragment's
 * scheduleViewModel on each bind. A selected day returns early with its own style, so the month
 * and today coloring applies only to the other days.
 */
package app.calendar.controller

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.calendar.view.BaseViewHolder
import app.calendar.view.DayHolderFactory
import app.extensions.hide
import app.extensions.setTextColorRes
import app.extensions.setFontRes
import app.extensions.show
import field.service.schedule.management.software.R
import java.time.LocalDate

internal class DayBinderListener(private val owner: MonthViewFragment): DayHolderFactory<BaseViewHolder> {

    override fun createViewHolder(view: View): BaseViewHolder {
        return DayViewHolder(owner, view)
    }

    override fun bindDay(holder: BaseViewHolder, day: CalendarDay) {
        // The cast only works for holders made by createViewHolder; any other BaseViewHolder
        // throws ClassCastException.
        val dayHolder: DayViewHolder = holder as DayViewHolder
        dayHolder.day = day
        val dayText: TextView = dayHolder.dayText
        val jobsText: TextView = dayHolder.jobsText
        val requestText: TextView = dayHolder.requestsText
        dayText.text = day.date.dayOfMonth.toString()
        dayText.setTextSize(12.0f)
        dayHolder.lineView.show()
        if (day.jobCount > 0) {
            jobsText.show()
            jobsText.text = day.jobCount.toString()
        } else {
            jobsText.hide()
        }
        if (day.reqCount > 0) {
            requestText.show()
            requestText.text = owner.getString(
                R.string.lbl_req_counts,
                day.reqCount.toString()
            )
        } else {
            requestText.hide()
        }
        // The text view's background must be a GradientDrawable. It is recolored in place, and
        // both exit paths set text color, font and fill, so a rebound cell keeps nothing from an
        // earlier day.
        val drawable: GradientDrawable = dayText.background as GradientDrawable
        val selectedDate = owner.scheduleViewModel.dateRange.value?.date

        if (selectedDate == day.date) {
            dayText.setTextColorRes(R.color.colorWhite)
            dayText.setFontRes(R.font.font_medium)
            drawable.setColor(ContextCompat.getColor(owner.requireContext(), R.color.colorPrimary))
            return
        }
        // Example: today in the shown month gets green text, other days of that month get
        // textColor25, and days that belong to other months get the hint color.
        val d2: Int = if (day.owner == CalendarDayType.THIS_MONTH) {
            if (day.date == LocalDate.now()) R.color.textColorGreen82 else R.color.textColor25
        } else {
            R.color.textColorHint
        }
        dayText.setTextColorRes(d2)
        dayText.setFontRes(R.font.font_regular)
        drawable.setColor(ContextCompat.getColor(owner.requireContext(), R.color.colorWhite))
    }

}
