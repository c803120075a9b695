/*
 * Reacts to the API result of changing a job's staff from the job list. It first closes the shared
 * progress dialog. A 200 response shows a "staff changed" toast. Any other code goes to
 * AppUtils.handleApiError with the server's code and message. A result with no body goes to the
 * fragment's showErrorMessage.
 */
package app.job.callbacks;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;

public final class StaffUpdateObserver implements Observer {
    public final JobListFragment fragment;

    public StaffUpdateObserver(JobListFragment jobListFragment) {
        this.fragment = jobListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        final JobListFragment jobListFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
        // Done for every result, and the static field is cleared so a later loading dialog starts
        // fresh.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        JobResponse model = (JobResponse) apiResult.data;
        if (model != null) {
            Integer responseCode = model.responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                // requireContext throws if the fragment is detached, so a result that arrives
                // after detaching fails here.
                Context context = jobListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String string = jobListFragment.getString(R.string.msg_staff_changed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_staff_changed)");
                appUtils.showToast(context, string);
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            Context context2 = jobListFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            JobResponse model2 = (JobResponse) apiResult.data;
            // Falls back to -1 when the body has no response code.
            int errorCode = -1;
            if (model2 != null) {
                Integer responseCode2 = model2.responseCode;
                if (responseCode2 != null) {
                    errorCode = responseCode2;
                }
            }
            String message = null;
            JobResponse model3 = (JobResponse) apiResult.data;
            if (model3 != null) {
                message = model3.responseMessage;
            }
            // The generic API error string is used when the server sends no message.
            if (message == null) {
                message = jobListFragment.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(context2, errorCode, message);
            return;
        }
        // Reached only when apiResult.data is null, so the request-level exception is shown
        // instead.
        Exception error = apiResult.error;
        JobListFragment.Companion companion = JobListFragment.Companion;
        jobListFragment.showErrorMessage(error);
    }
}
