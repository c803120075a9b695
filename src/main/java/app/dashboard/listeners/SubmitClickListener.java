package app.dashboard.listeners;

import android.view.View;

import app.extensions.Analytics;
import app.ui.binding.DialogDatePickerBinding;
import app.calendar.data.CalendarMonth;

/**
 * Scrolls the calendar from its first visible month to the month after it; the dialog stays open.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment dialog;

    public SubmitClickListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.dialog = datePickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialogFragment datePickerDialogFragment = this.dialog;
        CalendarMonth selectedMonth = datePickerDialogFragment.binding.calendarView.findFirstVisibleMonth();
        // With no month visible the click does nothing.
        if (selectedMonth != null) {
            DialogDatePickerBinding binding2 = datePickerDialogFragment.binding;
            binding2.calendarView.scrollToMonth(selectedMonth.getYearMonth().plusMonths(1));
        }
    }
}
