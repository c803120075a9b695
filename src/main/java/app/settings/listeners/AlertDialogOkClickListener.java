/*
 * Handles the OK button of the dialog shown after a tax rate is created. It closes the dialog,
 * reports success to the screen that opened the activity, and finishes the activity.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogOkClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final AddTaxRatesActivity activity;

    public AlertDialogOkClickListener(AlertDialog alertDialog, AddTaxRatesActivity addTaxRatesActivity) {
        this.alertDialog = alertDialog;
        this.activity = addTaxRatesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        Activity activity = this.activity;
        // Both captured references are checked before use, so a null dialog or activity fails here
        // and nothing gets dismissed or finished.
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // window that is going away.
        alertDialog.dismiss();
        // RESULT_OK tells the caller a tax rate was created.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
