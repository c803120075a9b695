package app.job.callbacks;

import android.app.Dialog;

import com.velrevo.model.JobResponse;

import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.UnassignedJobsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the progress dialog, then shows a toast on a 200 response
 * or reports the API error otherwise.
 */
public final class StaffAssignResultObserver implements Observer {
    public final UnassignedJobsActivity activity;

    public StaffAssignResultObserver(UnassignedJobsActivity activity) {
        this.activity = activity;
    }

    /**
     * The progress dialog is closed first; then a 200 shows the staff-changed toast and anything
     * else reports an error.
     */
    @Override
    public void onChanged(Object t) {
        UnassignedJobsActivity activity = this.activity;
        ApiResult result = (ApiResult) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        String errorMessage = null;
        int success = 0;
        // The dialog is dismissed and its static reference cleared only when it is showing.
        if (dialog != null && Intrinsics.areEqual((Boolean) dialog.isShowing(), true)) {
            dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            LoadingDialogManager.progressDialog = null;
        }

        Object data = result.data;
        if (data != null) {
            Integer responseCode = ((JobResponse) data).responseCode;
            // Only an exact 200 counts as success.
            if (responseCode != null && responseCode == 200) {
                success = 1;
            }

            if (success != 0) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String message = activity.getString(R.string.msg_staff_changed);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_staff_changed)");
                appUtils.showToast(activity, message);
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                JobResponse response = (JobResponse) result.data;
                // -1 is used when the response has no code.
                int code = -1;
                if (response != null) {
                    Integer errorCode = response.responseCode;
                    if (errorCode != null) {
                        code = errorCode;
                    }
                }

                JobResponse messageResponse = (JobResponse) result.data;
                if (messageResponse != null) {
                    errorMessage = messageResponse.responseMessage;
                }

                if (errorMessage == null) {
                    // Falls back to the generic error text when no message was returned.
                    errorMessage = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
                }

                appUtils.handleApiError(activity, code, errorMessage);
            }
        } else {
            Exception error = result.error;
            // A null body is an error without a response, which the activity handles.
            activity.handleApiError(error);
        }
    }
}
