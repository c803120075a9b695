/*
 * Handles the result of a job update request on the dashboard. It first closes any shared progress
 * dialog. A 200 response logs a job-updated analytics event, and any other code goes to
 * AppUtils.handleApiError with the code and a message. When no response body came back, the
 * result's error goes to the fragment's showErrorMessage.
 */
package app.dashboard.listeners;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.network.result.ApiResult;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;

public final class JobResponseObserver implements Observer {
    public final DashboardFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment fragmentObj = this.fragment;
        ApiResult result = (ApiResult) obj;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(fragmentObj, "this$0");

        // The dialog is a static field shared through LoadingDialogManager. It is nulled after
        // dismissal so later callers find no dialog.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }

        if (result.data != null) {
            Integer responseCode = ((JobResponse) result.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                app.extensions.Analytics.logEvent(EventNames.INSTANCE.getJobUpdated().getValue(), null);
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                FragmentActivity activity = fragmentObj.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                JobResponse failedResponse = (JobResponse) result.data;
                // When the body has no responseCode, handleApiError receives -1.
                int code = -1;
                if (failedResponse != null && failedResponse.responseCode != null) {
                    code = failedResponse.responseCode;
                }
                JobResponse messageResponse = (JobResponse) result.data;
                String message = messageResponse == null ? null : messageResponse.responseMessage;
                // When the server sent no message, the generic msg_error_api_call string is used
                // instead, so handleApiError always receives non-null text.
                if (message == null) {
                    message = fragmentObj.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(activity, code, message);
            }
        } else {
            // With no body, the result's error object, which may be null, is what gets shown.
            fragmentObj.showErrorMessage(result == null ? null : result.error);
        }
    }

    public JobResponseObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
