package app.job.callbacks;

import android.view.View;

import analytics.core.Analytics;
import app.calendar.data.CalendarMonth;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

/**
 * Moves the create-job calendar to the first day of the selected month.
 */
public final class DateSelectClickListener implements View.OnClickListener {
    public final CreateJobActivity activity;

    public DateSelectClickListener(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        CreateJobActivity activity = this.activity;
        CalendarMonth month = activity.binding.calendarBinding.calendarView.getSelectedMonth();
        // Nothing happens when no month is selected.
        if (month != null) {
            activity.binding.calendarBinding.calendarView.setDateMillis(Analytics.toEpochMillis(month.firstDay));
        }
    }
}
