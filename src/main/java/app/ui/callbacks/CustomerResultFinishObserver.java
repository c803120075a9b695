/*
 * Runs when the job reload started after a customer update delivers a result. It closes the shared
 * progress dialog if one is showing, then ends the details screen.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerResultFinishObserver implements Observer
{
    public final CustomerDetailsActivity activity;

    public CustomerResultFinishObserver(CustomerDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object)
    {
        Activity activity1 = this.activity;
        ApiResult result = (ApiResult)object;

        Intrinsics.checkNotNullParameter(activity1, "this$0");
        // The result itself is never read, so success and failure both finish the activity.
        if (LoadingDialogManager.progressDialog != null && (LoadingDialogManager.progressDialog.isShowing() ? 1 : 0) != 0)
        {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null)
            {
                dialog2.dismiss();
            }
            // The static reference is cleared only when the dialog was showing, so a dialog that
            // exists but is hidden stays referenced.
            LoadingDialogManager.progressDialog = null;
        }

        // RESULT_OK tells the caller the customer update finished.
        activity1.setResult(Activity.RESULT_OK);
        activity1.finish();
    }
}
