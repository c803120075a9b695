/*
 * Binds the schedule strip's day cells, each showing its day number. Its text colour, font and
 * line view depend on whether the day equals the view model's dateRange date, is today, or is
 * neither.
 */
package app.calendar.controller

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.data.CalendarDay
import app.calendar.view.BaseViewHolder
import app.calendar.view.DayHolderFactory
import app.extensions.Analytics
import field.service.schedule.management.software.R
import java.time.LocalDate

class StaffDayBinder(
    private val owner: ScheduleFragment
) : DayHolderFactory<BaseViewHolder> {

    override fun createViewHolder(view: View): BaseViewHolder = StaffDayViewHolder(owner, view)

    override fun bindDay(container: BaseViewHolder, day: CalendarDay) {
        // The cast needs a holder made by createViewHolder.
        container as StaffDayViewHolder
        val day = day.also { container.day = it }
        // dayText and lineView come from findViewById, so they are reached through safe calls.
        container.dayText?.text = day.date.dayOfMonth.toString()
        val colorRes: Int
        // A null dateRange value selects no day.
        if (container.owner.viewModel.dateRange.value?.date == day.date) {
            // The selected day and today share the green colour; only the selected day gets the
            // medium font and has its line view passed to Analytics.show.
            colorRes = R.color.textColorGreen82
            container.dayText?.apply(fun AppCompatTextView.() {
                Analytics.setTextColorRes(this, colorRes)
            })
            container.dayText?.apply(fun AppCompatTextView.() {
                Analytics.setFontRes(this, R.font.font_medium)
            })
            container.lineView?.let(Analytics::show)
        } else {
            if (LocalDate.now() == day.date) {
                container.dayText?.apply(fun AppCompatTextView.() {
                    Analytics.setTextColorRes(this, R.color.textColorGreen82)
                })
                container.dayText?.apply(fun AppCompatTextView.() {
                    Analytics.setFontRes(this, R.font.font_regular)
                })
                container.lineView?.let(Analytics::invisible)
            } else {
                container.dayText?.apply(fun AppCompatTextView.() {
                    Analytics.setTextColorRes(this, R.color.textColorGrayB1)
                })
                container.dayText?.apply {
                    Analytics.setFontRes(this, R.font.font_regular)
                }
                container.lineView?.let(Analytics::invisible)
            }
        }
    }
}
