/*
 * Closes the AlertDialog given at construction when the view it is attached to is clicked, so each
 * listener instance serves exactly one dialog.
 */
package app.settings.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple click listener that dismisses the dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = dialog;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // Kotlin null check on the held dialog; it throws before dismiss is called if the dialog
        // is null.
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
