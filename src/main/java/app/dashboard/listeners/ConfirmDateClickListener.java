package app.dashboard.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Closes the date picker and hands the currently selected date to the callback, if one is set.
 */
public final class ConfirmDateClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment dialog;

    public ConfirmDateClickListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.dialog = datePickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialogFragment datePickerDialogFragment = this.dialog;
        // The static flag is cleared before dismissing so another picker can be shown once this
        // one closes.
        DatePickerDialogFragment.isShowing = false;
        datePickerDialogFragment.dismiss();
        Function1 function1 = datePickerDialogFragment.onDateSelected;
        Object selectedDate = datePickerDialogFragment.getSelectedDate().getValue();
        if (function1 != null && selectedDate != null) {
            // The callback runs after dismiss and only when a date was
            // selected.
            function1.invoke(selectedDate);
        }
    }
}
