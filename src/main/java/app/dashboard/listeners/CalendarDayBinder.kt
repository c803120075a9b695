/*
 * Binds each day cell of the date picker. It shows the day number and a job-count badge when the
 * count is positive, and it colours the cell by case: the fragment's selected date, today within
 * the shown month, another day of that month, or a day from a neighbouring month. The selected
 * date is read from the fragment only at bind time, so a cell shows a new selection only after it
 * is rebound.
 */
package app.dashboard.listeners

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.calendar.view.BaseViewHolder
import app.calendar.view.DayHolderFactory
import app.extensions.hide
import app.extensions.invisible
import app.extensions.setFontRes
import app.extensions.setTextColorRes
import app.extensions.show
import field.service.schedule.management.software.R
import java.time.LocalDate

class CalendarDayBinder(
    private val fragment: DatePickerDialogFragment
) : DayHolderFactory<BaseViewHolder> {

    override fun createViewHolder(view: View): BaseViewHolder {
        return DayViewHolder(fragment, view)
    }

    override fun bindDay(
        holder: BaseViewHolder, day: CalendarDay
    ) {
        // Assumes the holder came from createViewHolder; storing the day tells the holder which
        // date it shows.
        val viewHolder = holder as DayViewHolder
        viewHolder.day = day
        val dayText = viewHolder.dayLabel
        val jobsLabel = viewHolder.jobsLabel
        val requestsLabel = viewHolder.requestsLabel

        dayText.text = day.date.dayOfMonth.toString()
        if (day.jobCount > 0) {
            jobsLabel.show()
            jobsLabel.text = day.jobCount.toString()
        } else {
            jobsLabel.invisible()
        }
        requestsLabel.hide()

        // The fill colour is set on the cell's background drawable itself, so the layout must give
        // the label a GradientDrawable background.
        val drawable = dayText.background as GradientDrawable
        val color = when {
            fragment.selectedDate.value?.date == day.date -> {
                dayText.setTextColorRes(R.color.colorWhite)
                dayText.setFontRes(R.font.font_medium)
                ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
            }
            else -> {
                // Example: with today in June, today's cell on the June page gets green text,
                // while a June day shown as spill-over on the July page gets the hint colour.
                val textColor = when (day.owner) {
                    CalendarDayType.THIS_MONTH -> {
                        if (day.date == LocalDate.now()) R.color.textColorGreen82
                        else R.color.textColor25

                    }
                    else -> R.color.textColorHint
                }
                dayText.setTextColorRes(textColor)
                dayText.setFontRes(R.font.font_regular)
                ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite)
            }
        }
        drawable.setColor(color)
    }
}
