/*
 * Binds the weekday header of each month in CreateJobActivity's calendar. createViewHolder wraps
 * the header view in a CalendarMonthViewHolder, and bindMonth paints its background white and
 * labels its text views from daysOfWeek. A holder's layout is tagged on first bind, so later binds
 * of a reused holder only reset the background.
 */
package app.job.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.extensions.setTextColorRes
import app.calendar.data.CalendarMonth
import app.calendar.view.BaseViewHolder
import app.calendar.view.CalendarViewContainerFactory
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class WeekdayHeaderBinder(
    private val context: CreateJobActivity,
    private val daysOfWeek: Array<DayOfWeek>
) : CalendarViewContainerFactory<BaseViewHolder> {
    override fun createViewHolder(view: View): BaseViewHolder {
        return CalendarMonthViewHolder(view)
    }

    override fun bindMonth(container: BaseViewHolder, month: CalendarMonth) {
        (container as CalendarMonthViewHolder).let {
            it.monthDaysLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorWhite
                )
            )
            // Day labels are filled in only once per layout
            if (it.monthDaysLayout.tag == null) {
                // The tag serves only as a marker; its yearMonth value is not read here.
                it.monthDaysLayout.tag = month.yearMonth
                // Children are paired with daysOfWeek by index, so each child must be an
                // AppCompatTextView and daysOfWeek needs at least as many entries as there are
                // children; with SUNDAY first, the first label reads Sun.
                it.monthDaysLayout.children.map { view -> view as AppCompatTextView }
                    .forEachIndexed { index, textView ->
                        textView.text = daysOfWeek[index].getDisplayName(
                            TextStyle.SHORT,
                            Locale.ENGLISH
                        ).capitalize()
                        textView.setTextColorRes(R.color.textColorGrayB1)
                    }
            }
        }
    }

}
