/*
 * Closes the date picker dialog on click, first resetting the static showing flag that every
 * instance of the dialog fragment shares.
 */
package app.dashboard.listeners;

import android.view.View;

/**
 * Clears the showing flag and closes the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DatePickerDialogFragment host;

    public DismissClickListener(DatePickerDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view0) {
        DatePickerDialogFragment dialogFragment = host;
        DatePickerDialogFragment.isShowing = false;
        dialogFragment.dismiss();
    }
}
