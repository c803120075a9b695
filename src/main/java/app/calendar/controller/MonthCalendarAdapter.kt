/*
 * Creates and binds month containers for the month calendar. createViewHolder wraps each container
 * in a MonthViewHolder. bindMonth repaints the day-name row white on every bind. It fills the
 * weekday initials only the first time a layout is bound. The tag set to the month's YearMonth
 * marks the labels as done, so recycled containers skip that work.
 */
package app.calendar.controller

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.calendar.data.CalendarMonth
import app.calendar.view.BaseViewHolder
import app.calendar.view.CalendarViewContainerFactory
import app.extensions.setTextColorRes
import field.service.schedule.management.software.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class MonthCalendarAdapter(
    val fragment: MonthViewFragment,
    val weekDays: Array<DayOfWeek>) :
    CalendarViewContainerFactory<BaseViewHolder> {
    override fun createViewHolder(view: View): BaseViewHolder {
        return MonthViewHolder(view)
    }
    override fun bindMonth(container: BaseViewHolder, month: CalendarMonth) {
        val n = container as MonthViewHolder
        n.daysLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite))
        if (n.daysLayout.tag == null) {
            n.daysLayout.tag = month.yearMonth
            // Child i is labelled with weekDays[i], so the layout must have no more children than
            // weekDays has entries. Each child must be an AppCompatTextView.
            n.daysLayout.children.map(ToTextViewFunction).forEachIndexed { index, textView ->
                val day = weekDays[index]
                val title = day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                // Only the first letter of the English short name is shown: MONDAY gives "Mon",
                // then "M".
                textView.text = title.first().toString()

                textView.setTextColorRes(R.color.textColorGreen82)
                textView.textSize = 12f
            }
        }
    }
}
