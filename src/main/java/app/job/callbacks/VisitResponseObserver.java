/*
 * Handles the server response to a visit-details request. It closes the shared loading dialog
 * first. On a 200 response it shows the server message as a toast and finishes the activity. Other
 * codes go to the app-wide error handler, and a result with no body passes its error to the
 * activity's handler.
 */
package app.job.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

public final class VisitResponseObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    public VisitResponseObserver(JobVisitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        JobVisitDetailsActivity activity = this.activity;
        ApiResult it = (ApiResult) t;
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The reference is cleared only when the dialog was showing; a hidden dialog's
            // reference is kept.
            LoadingDialogManager.progressDialog = null;
        }

        if (it.data != null) {
            SuccessModel model = (SuccessModel) it.data;
            int responseCode = model.responseCode;
            AppUtils appUtils = AppUtils.INSTANCE;
            if (responseCode == 200) {
                String message = model.responseMessage;
                // A null success message is shown as an empty string.
                appUtils.showToast(activity, message == null ? "" : message);
                // The screen closes only on success, so after an error the user stays on it.
                activity.finish();
            } else {
                String message = model.responseMessage;
                if (message == null) {
                    // A missing server message falls back to the generic API error string.
                    message = activity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(activity, responseCode, message);
            }
        } else {
            Exception error = it.error;
            activity.handleApiError(error);
        }
    }
}
