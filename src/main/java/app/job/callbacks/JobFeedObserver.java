/*
 * Handles the result of a job API call on the job feed screen: it closes the shared progress
 * dialog, then branches on the response. A 200 finishes the job and opens the summary, except when
 * the view model's current status id is 6 and the user is not staff; then a yes/no follow-up visit
 * dialog is shown and JobFeedMenuHandler receives the answer. Other codes go to the shared API
 * error handler, and results with no data to the activity's own handler.
 */
package app.job.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;
import com.velrevo.model.User;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobFeedActivity;

public final class JobFeedObserver implements Observer {
    public final JobFeedActivity activity;

    public JobFeedObserver(JobFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobFeedActivity activity = this.activity;
        ApiResult result = (ApiResult) obj;
        Dialog dialog = LoadingDialogManager.progressDialog;
        String message = null;
        boolean isStaff = false;
        // The progress dialog is static state shared across screens; when it is showing it is
        // dismissed and the field cleared.
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = result.data;
        if (data != null) {
            Integer code = ((JobResponse) data).responseCode;
            if (code != null && code.intValue() == 200) {
                if (activity.getViewModel().getCurrentStatusId() == 6) {
                    User user = activity.getViewModel().loadUser();
                    if (user != null) {
                        // A missing user or role counts as non-staff, so the follow-up dialog is
                        // shown; only a role exactly equal to "staff" skips it and finishes the
                        // job.
                        String role = user.role;
                        if (role != null && role.equals("staff")) {
                            isStaff = true;
                        }
                    }
                    // non-staff users are offered a follow-up visit
                    if (!isStaff) {
                        AppUtils.INSTANCE.showYesNoDialogWithCallback(activity, activity.getString(R.string.app_name),
                                activity.getString(R.string.msg_new_follow_up_visit),
                                activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), false,
                                new JobFeedMenuHandler(activity));
                        return;
                    }
                }
                activity.finishJobAndOpenSummary();
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                JobResponse response = (JobResponse) result.data;
                // The error code falls back to -1 when the body has no code, and the message to
                // the generic API error string when the body has no message.
                int errorCode = -1;
                if (response != null) {
                    Integer responseCode = response.responseCode;
                    if (responseCode != null) {
                        errorCode = responseCode;
                    }
                }
                JobResponse errorResponse = (JobResponse) result.data;
                if (errorResponse != null) {
                    message = errorResponse.responseMessage;
                }
                if (message == null) {
                    message = activity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(activity, errorCode, message);
            }
        } else {
            activity.handleApiError(result.error);
        }
    }
}
