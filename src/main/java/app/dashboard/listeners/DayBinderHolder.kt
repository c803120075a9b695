/*
 * Acts as the factory the week strip calls to create a CalendarDayItem for each cell and to bind a
 * CalendarDay into it. The selected day is the one whose date equals the date in the view model's
 * getDateRange value. Today's date, when not selected, gets green text.
 */
package app.dashboard.listeners

import android.graphics.drawable.GradientDrawable
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import app.calendar.view.DayHolderFactory
import field.service.schedule.management.software.R
import java.time.LocalDate

/**
 * Binds the dashboard's week strip: the day number, the job and request counts of the day, and
 * the selected day drawn filled with the primary colour.
 */
class DayBinderHolder(private val fragment: DashboardFragment) : DayHolderFactory<BaseViewHolder> {

    override fun createViewHolder(view: View): BaseViewHolder = CalendarDayItem(fragment, view)

    override fun bindDay(viewContainer: BaseViewHolder, day: CalendarDay) {
        val item = viewContainer as CalendarDayItem
        // Stored on the holder so its click listener, which is set once at creation, acts on this
        // day.
        item.day = day
        val context = fragment.requireContext()
        item.dayText.text = day.date.dayOfMonth.toString()
        // A day with no jobs hides its count but keeps the space, while a day with no requests
        // collapses that line. For example, 0 jobs and 3 requests leaves the count blank and shows
        // the request label filled with "3".
        item.jobsText.visibility = if (day.jobCount > 0) View.VISIBLE else View.INVISIBLE
        item.jobsText.text = day.jobCount.toString()
        item.requestsText.visibility = if (day.reqCount > 0) View.VISIBLE else View.GONE
        item.requestsText.text = fragment.getString(R.string.lbl_req_counts, day.reqCount.toString())
        val background = item.dayText.background as GradientDrawable
        // With no range value yet, no day is selected.
        val selected = fragment.viewModel.getDateRange.value?.date == day.date
        item.lineView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        val textColor = when {
            selected -> R.color.colorWhite
            day.date == LocalDate.now() -> R.color.textColorGreen82
            else -> R.color.textColor25
        }
        item.dayText.setTextColor(ContextCompat.getColor(context, textColor))
        item.dayText.setTypeface(item.dayText.typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
        background.setColor(ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.colorWhite))
    }
}
