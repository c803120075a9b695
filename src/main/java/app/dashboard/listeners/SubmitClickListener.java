package app.dashboard.listeners;

import android.view.View;

import app.extension.date.Analytics;
import app.ui.binding.CalendarBinding2;
import app.ui2.calendar.model.CalendarMonth;

/**
 * Writes the calendar's selected month into its own date text; the dialog stays open.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment dialog;

    public SubmitClickListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.dialog = datePickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialogFragment datePickerDialogFragment = this.dialog;
        CalendarMonth selectedMonth = datePickerDialogFragment.binding.calendar.getSelectedMonth();
        // With no month selected the click does nothing and the text is left unchanged.
        if (selectedMonth != null) {
            CalendarBinding2 binding2 = datePickerDialogFragment.binding;
            binding2.calendar.setDateText(Analytics.formatDate(selectedMonth.date));
        }
    }
}
