package app.dashboard.listeners;

import android.view.View;

import app.ui.binding.DialogDatePickerBinding;
import app.calendar.data.CalendarMonth;


/**
 * Scrolls the calendar from its first visible month to the month before it.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment host;

    public SelectionClickListener(DatePickerDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view0) {
        DatePickerDialogFragment dialogFragment = host;
        DialogDatePickerBinding calendarBinding = dialogFragment.binding;
        // Does nothing while no month is visible, such as before the calendar has laid out.
        CalendarMonth firstSelectedMax = calendarBinding.calendarView.findFirstVisibleMonth();
        if (firstSelectedMax != null) {
            DialogDatePickerBinding calendarBinding2 = dialogFragment.binding;
            // Scrolls back to the month before the first visible one.
            calendarBinding2.calendarView.scrollToMonth(firstSelectedMax.getYearMonth().minusMonths(1));
        }
    }
}
