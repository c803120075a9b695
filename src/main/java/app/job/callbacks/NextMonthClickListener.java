/*
 * Handles the next-month button of the create-job calendar. On a tap it reads the first visible
 * month and scrolls to the month that the Analytics nextMonth helper derives from that month's
 * YearMonth.
 */
package app.job.callbacks;

import android.view.View;

import app.extensions.Analytics;
import app.calendar.data.CalendarMonth;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

/**
 * Moves the create-job calendar on to the month after the shown one.
 */
public final class NextMonthClickListener implements View.OnClickListener {
    public final CreateJobActivity activity;

    public NextMonthClickListener(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        CreateJobActivity activity = this.activity;
        CalendarMonth month = activity.binding.calendarBinding.calendarView.findFirstVisibleMonth();
        // When there is no first visible month, the tap does nothing.
        if (month != null) {
            activity.binding.calendarBinding.calendarView.scrollToMonth(Analytics.nextMonth(month.getYearMonth()));
        }
    }
}
