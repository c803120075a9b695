/*
 * Binds each date-picker calendar cell by writing the day number and showing a job count only when
 * it is positive. It then colours the text and its GradientDrawable background by whether the day
 * is the fragment's selected date, today, or outside the shown month.
 */
package app.calendar.controller

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.calendar.view.BaseViewHolder
import app.calendar.view.DayHolderFactory
import app.extensions.Analytics
import field.service.schedule.management.software.R
import java.time.LocalDate

class DayViewBinder(
    private val fragment: DatePickerDialogFragment
) : DayHolderFactory<BaseViewHolder> {

    override fun createViewHolder(view: View): BaseViewHolder {
        return DatePickerDayViewHolder(
            fragment,
            view
        )
    }

    override fun bindDay(container: BaseViewHolder, day: CalendarDay) {
        // The cast needs a holder made by createViewHolder, otherwise it throws.
        container as DatePickerDayViewHolder
        val day = day.also { container.day = it }
        val textView = container.dayText
        val tvJobs = container.jobsText
        val reqText = container.requestText

        textView.text = day.date.dayOfMonth.toString()
        if (day.jobCount > 0) {
            Analytics.show(tvJobs)
            tvJobs.text = day.jobCount.toString()
        } else {
            Analytics.hide(tvJobs)
        }
        Analytics.invisible(reqText)
        // The day text's background must be a GradientDrawable, or this cast throws.
        val background = textView.background as GradientDrawable
        fragment.calDate.value.let {
            // The selected day gets a primary-coloured circle, every other day a white one
            var colorR = R.color.colorWhite
            // A null calDate value matches no day, so every cell then takes the unselected branch.
            if (it?.date == day.date) {
                Analytics.setTextColorRes(textView, R.color.colorWhite)
                Analytics.setFontRes(textView, R.font.font_medium)
                colorR = R.color.colorPrimary
            } else {
                // Each branch sets both colour and font, so a holder bound again keeps no style
                // from its previous day; e.g. today in the shown month gets green regular text, a
                // day from a neighbouring month gets the hint colour.
                val colorRes = if (day.owner == CalendarDayType.THIS_MONTH) {
                    if (day.date == LocalDate.now())
                        R.color.textColorGreen82
                    else
                        R.color.textColor25

                } else {
                    R.color.textColorHint
                }
                Analytics.setTextColorRes(textView, colorRes)
                Analytics.setFontRes(textView, R.font.font_regular)
            }
            background.setColor(
                ContextCompat.getColor(fragment.requireContext(), colorR)
            )
        }
    }
}
