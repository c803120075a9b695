/*
 * Handles each result of a staff change for the job detail fragment. It first dismisses the shared
 * progress dialog held in LoadingDialogManager. If the result carries a response, it shows a
 * success toast for code 200, or passes the code and message to AppUtils.handleApiError for
 * anything else. If there is no response, it hands the result's error to the fragment's
 * showErrorMessage.
 */
package app.job.callbacks;

import android.app.Dialog;
import android.content.Context;

import com.velrevo.model.JobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StaffChangeObserver implements Observer {
    public final JobDetailFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        JobDetailFragment this$0 = this.fragment;
        ApiResult it = (ApiResult) obj;
        JobDetailFragment.Companion companion = JobDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int responseCode = -1;
        boolean success = false;
        // The dialog is dismissed and its static reference cleared only while it is showing; a
        // dialog that exists but is hidden keeps its reference.
        if (LoadingDialogManager.progressDialog != null) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            boolean showing = false;
            if (dialog != null && dialog.isShowing()) {
                showing = true;
            }
            if (showing) {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
        }
        Object obj2 = it.data;
        // Data takes precedence over error: error is read only when data is null.
        if (obj2 != null) {
            Integer num = ((JobResponse) obj2).responseCode;
            // Only a code equal to 200 counts as success. A null code goes to the error path and
            // is reported as -1.
            if (num != null && num.intValue() == 200) {
                success = true;
            }
            if (success) {
                AppUtils appUtils = AppUtils.INSTANCE;
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String string = this$0.getString(R.string.msg_staff_changed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_staff_changed)");
                appUtils.showToast(requireContext, string);
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            Context requireContext2 = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            JobResponse jobResponse = (JobResponse) it.data;
            Integer num2;
            if (jobResponse != null && (num2 = jobResponse.responseCode) != null) {
                responseCode = num2.intValue();
            }
            JobResponse jobResponse2 = (JobResponse) it.data;
            String str = jobResponse2 == null ? null : jobResponse2.responseMessage;
            // Without a server message, the generic API-error string is used, so handleApiError
            // always receives a non-null message.
            if (str == null) {
                str = this$0.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(requireContext2, responseCode, str);
            return;
        }
        // The error is passed on as it stands, whether or not it is null.
        Exception error = it.error;
        this$0.showErrorMessage(error);
    }

    public StaffChangeObserver(JobDetailFragment jobDetailFragment) {
        this.fragment = jobDetailFragment;
    }
}
