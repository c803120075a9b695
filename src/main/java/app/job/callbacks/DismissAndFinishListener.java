/*
 * Click handler for the assignment confirmation dialog: a click dismisses the dialog and then
 * finishes the AssignStaffActivity that showed it.
 */
package app.job.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import field.service.schedule.management.software.job.ui.AssignStaffActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final AssignStaffActivity activity;

    public DismissAndFinishListener(AlertDialog alertDialog, AssignStaffActivity assignStaffActivity) {
        this.alertDialog = alertDialog;
        this.activity = assignStaffActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog alertDialog = this.alertDialog;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Dismissing before finish takes the dialog's window down while the activity still exists,
        // so the window does not outlive its activity.
        alertDialog.dismiss();
        activity.finish();
    }
}
