/*
 * Binds each month's weekday legend in the date picker, on a white background, using short English
 * day names in the order of the given daysOfWeek array. The legend's child text views are matched
 * to the array by index, so the layout must have no more children than the array has entries.
 */
package app.dashboard.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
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

class MonthHeaderBinder(
    private val fragment: DatePickerDialogFragment,
    private val daysOfWeek: Array<DayOfWeek>
) : CalendarViewContainerFactory<BaseViewHolder> {

    override fun createViewHolder(view: View): BaseViewHolder {
        return MonthViewHolder(view)
    }

    override fun bindMonth(
        holder: BaseViewHolder, month: CalendarMonth
    ) {
        val viewHolder = holder as MonthViewHolder
        val legendLayout = viewHolder.daysLayout
        legendLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite))
        // The tag marks the legend as already labelled, so a recycled header keeps its text and
        // only its background is reset.
        if (legendLayout.tag == null) {
            legendLayout.tag = month.yearMonth
            legendLayout.children.map { it as AppCompatTextView }.forEachIndexed { index, view ->
                val dayOfWeek = daysOfWeek[index]
                    .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                view.text = dayOfWeek.capitalize()
                view.setTextColorRes(R.color.textColorGrayB1)
            }
        }
    }
}
