package app.settings.listeners;

import android.view.View;

import field.service.schedule.management.software.settings.ui.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the given dialog when the view is clicked.
 */
public final class DismissOnClickListener implements View.OnClickListener {
    public final h.b.b.h_2 alertDialog;

    @Override
    public final void onClick(View view) {
        h.b.b.q_2 dialog = this.alertDialog;
        int defaultInt = SettingsActivity.DEFAULT_INT;
        // Fails fast if the dialog reference is null, before dismiss is called.
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        dialog.dismiss();
    }

    public DismissOnClickListener(h.b.b.h_2 alertDialog) {
        this.alertDialog = alertDialog;
    }
}
