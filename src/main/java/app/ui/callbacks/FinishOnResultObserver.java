/*
 * On any emission, whatever its value, closes the shared progress dialog if it is showing and then
 * finishes the transaction activity.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;

import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;

import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FinishOnResultObserver implements Observer {
    public final CustomerTranctionActivity activity;

    public FinishOnResultObserver(CustomerTranctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Dialog loadingDialog = LoadingDialogManager.progressDialog;
        // The static dialog is set to null after dismissal so later checks see no dialog. finish
        // runs whether or not a dialog was showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog currentDialog = LoadingDialogManager.progressDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        activity.finish();
    }
}
