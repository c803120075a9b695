package app.dashboard.listeners;

import android.view.View;

import app.ui.binding.CalendarBinding;
import app.ui2.calendar.model.CalendarMonth;

import lib.analytics.core.Analytics;

/**
 * Scrolls the calendar from its first visible month to the adjacent one.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment host;

    public SelectionClickListener(DatePickerDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view0) {
        DatePickerDialogFragment dialogFragment = host;
        CalendarBinding calendarBinding = dialogFragment.binding;
        // Does nothing while no month is visible, such as before the calendar has laid out.
        CalendarMonth firstSelectedMax = calendarBinding.calendarView.findFirstVisibleMonth();
        if (firstSelectedMax != null) {
            CalendarBinding calendarBinding2 = dialogFragment.binding;
            // The month to scroll to is computed by Analytics.shiftMonth from the first visible
            // month.
            calendarBinding2.calendarView.scrollToMonth(Analytics.shiftMonth(firstSelectedMax.month));
        }
    }
}
