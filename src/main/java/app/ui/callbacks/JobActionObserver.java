/*
 * Handles the result of a job update on the job list. After closing the shared progress dialog, a
 * response with code 200 logs a job-updated screen event. Any other code is passed with the server
 * message to the app's API error handler, and a result without data goes to the fragment's error
 * display.
 */
package app.ui.callbacks;

import android.app.Dialog;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class JobActionObserver implements Observer {
    public final JobListFragment fragment;

    public JobActionObserver(JobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        JobListFragment fragment = this.fragment;
        ApiResult result = (ApiResult) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Dialog loadingDialog = LoadingDialogManager.progressDialog;
        String message = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog currentDialog = LoadingDialogManager.progressDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }

        Object data = result.data;
        if (data != null) {
            Integer responseCode = ((JobResponse) data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                // A null code fails this test and is handled as an error below.
                fragment.logScreenView(EventNames.INSTANCE.getJobUpdatedName());
            }

            else {
                AppUtils appUtilsObj = AppUtils.INSTANCE;
                // requireActivity throws if the fragment is no longer attached, so an error result
                // arriving after detachment fails here.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                JobResponse response = (JobResponse) result.data;
                // The code stays at -1 when the response has no code, and that value is what the
                // error handler receives.
                int code = -1;
                if (response != null) {
                    Integer returnCode = response.responseCode;
                    if (returnCode != null) {
                        code = returnCode;
                    }
                }

                JobResponse errorResponse = (JobResponse) result.data;
                if (errorResponse != null) {
                    message = errorResponse.responseMessage;
                }

                // A missing server message falls back to the generic API error text.
                if (message == null) {
                    message = fragment.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                }

                appUtilsObj.handleApiError(activity, code, message);
            }

        } else {
            // data is null here, so the result's error is handed to the fragment for display.
            fragment.showErrorMessage(result.error);
        }
    }
}
