/*
 * Reacts to the result of a job update raised from a list fragment. It first closes the progress
 * dialog held in LoadingDialogManager's static field and clears that reference. It then branches
 * on the response: code 200 logs a screen view for the job-updated event. Another or null code
 * reports a code and message through AppUtils with the host activity. Missing data passes
 * result.error to the fragment.
 */
package app.job.callbacks;

import android.app.Dialog;

import com.velrevo.model.JobResponse;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the progress dialog, then logs the job update on a 200 response
 * or reports the API error otherwise.
 */
public final class JobDetailResultObserver implements Observer {
    public final JobListFragment fragment;

    public JobDetailResultObserver(JobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        JobListFragment fragment = this.fragment;
        ApiResult result = (ApiResult) t;
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        String errorMessage = null;
        int success = 0;
        // The static dialog is dismissed and nulled only when it exists and is showing; a dialog
        // that exists but is hidden keeps its reference.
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
            // A null code leaves success at 0, as does any value other than 200.
            if (responseCode != null && responseCode == 200) {
                success = 1;
            }

            if (success != 0) {
                fragment.logScreenView(EventNames.INSTANCE.getJobUpdated().getValue());
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the result arrives.
                FragmentActivity fragmentActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                JobResponse response = (JobResponse) result.data;
                // -1 is the code passed on when the response has none.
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

                // With a null response or a null responseMessage, the generic API error string is
                // used instead.
                if (errorMessage == null) {
                    errorMessage = fragment.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
                }

                appUtils.handleApiError(fragmentActivity, code, errorMessage);
            }
        } else {
            fragment.showErrorMessage(result.error);
        }
    }
}
