/*
 * Fills a month header with English short weekday names once per container, using the layout's tag
 * as a marker, and repaints its background white on every bind.
 */
package app.calendar.controller

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.calendar.view.BaseViewHolder
import app.calendar.view.CalendarViewContainerFactory
import app.calendar.data.CalendarMonth
import app.extensions.Analytics
import field.service.schedule.management.software.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class WeekdayHeaderBinder(
    private val owner: DatePickerDialogFragment,
    private val weekDays: Array<DayOfWeek>,
) : CalendarViewContainerFactory<BaseViewHolder> {

    override fun createViewHolder(view: View): BaseViewHolder = WeekdayViewHolder(view)

    override fun bindMonth(container: BaseViewHolder, month: CalendarMonth) {
        container as WeekdayViewHolder
        container.daysLayout.setBackgroundColor(
            ContextCompat.getColor(
                owner.requireContext(),
                R.color.colorWhite
            ))
        // The labels do not depend on the month, so later binds of the same container skip them.
        if (container.daysLayout.tag == null) {
            container.daysLayout.tag = month.yearMonth
            // Children map to weekDays by position, so there must be no more children than
            // entries, and each child must be an AppCompatTextView.
            container.daysLayout.children.map(AppCompatTextViewCast).forEachIndexed { index, textView ->
                val tt = weekDays[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                // E.g. DayOfWeek.MONDAY gives "Mon"; the first letter is titlecased in case the
                // name starts in lower case.
                textView.text = tt!!.replaceFirstChar { it.titlecase(Locale.ENGLISH) }
                Analytics.setTextColorRes(textView, R.color.textColorGrayB1)
            }
        }
    }
}
