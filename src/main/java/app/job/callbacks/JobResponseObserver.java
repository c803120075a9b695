/*
 * Handles the result of a job update call inside a JobFragment: it closes and clears the shared
 * progress dialog, then inspects the response. A 200 logs a job-updated screen event through the
 * fragment; any other code is reported through the shared API error handler against the hosting
 * activity; a result without data goes to the fragment's own error display.
 */
package app.job.callbacks;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;

public final class JobResponseObserver implements Observer {
    public final JobFragment fragment;

    public JobResponseObserver(JobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        JobFragment fragment = this.fragment;
        ApiResult result = (ApiResult) obj;
        Dialog dialog = LoadingDialogManager.progressDialog;
        String message = null;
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
                fragment.logScreenView(EventNames.INSTANCE.getJobUpdated().getValue());
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                // requireActivity throws if the fragment is no longer attached, so an error result
                // arriving after detachment fails here rather than showing a dialog.
                FragmentActivity hostActivity = fragment.requireActivity();
                JobResponse response = (JobResponse) result.data;
                // A missing code becomes -1 and a missing message the generic API error string;
                // for example, a 500 body with no message reports 500 with that string.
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
                    message = fragment.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(hostActivity, errorCode, message);
            }
        } else {
            fragment.showErrorMessage(result.error);
        }
    }
}
