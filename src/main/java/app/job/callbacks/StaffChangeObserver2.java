/*
 * Handles the result of a staff change on the job detail screen. Each emitted ApiResult first
 * closes the shared progress dialog held in LoadingDialogManager. It then leads to one of three
 * outcomes: a success toast for response code 200, AppUtils.handleApiError for any other response,
 * or the fragment's showErrorMessage when no data came back.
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

public final class StaffChangeObserver2 implements Observer {
    public final JobDetailFragment fragment;

    public StaffChangeObserver2(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        {
            JobDetailFragment s = fragment;
                String str = null;
                ApiResult apiResult = (ApiResult) t;
                Intrinsics.checkNotNullParameter(s, "this$0");
                Dialog dialog = LoadingDialogManager.progressDialog;
                boolean z = false;
                // The dialog is dismissed and the static reference cleared only when it is
                // showing; a dialog that exists but is hidden keeps its reference.
                if (dialog != null && dialog.isShowing()) {
                    z = true;
                }
                if (z) {
                    Dialog dialog2 = LoadingDialogManager.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    LoadingDialogManager.progressDialog = null;
                }
                // data decides the branch: when present, its responseCode is checked; when null,
                // apiResult.error goes to showErrorMessage.
                if (apiResult.data != null) {
                    Integer num = ((JobResponse) apiResult.data).responseCode;
                    boolean success = false;
                    // A null responseCode counts as failure, the same as any value other than 200,
                    // such as 201 or 500.
                    if (num != null && num.intValue() == 200) {
                        success = true;
                    }
                    if (success) {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        // requireContext throws if the fragment is not attached, so a result
                        // delivered after detachment ends in an exception rather than a toast.
                        Context requireContext = s.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        String string = s.getString(R.string.msg_staff_changed);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_staff_changed)");
                        appUtils.showToast(requireContext, string);
                    } else {
                        AppUtils appUtils2 = AppUtils.INSTANCE;
                        Context requireContext2 = s.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        JobResponse jobResponse = (JobResponse) apiResult.data;
                        // -1 is passed when the response has no code, so handleApiError always
                        // gets an int.
                        int intValue = -1;
                        if (jobResponse != null) {
                            Integer code = jobResponse.responseCode;
                            if (code != null) {
                                intValue = code;
                            }
                        }
                        JobResponse jobResponse2 = (JobResponse) apiResult.data;
                        if (jobResponse2 != null) {
                            str = jobResponse2.responseMessage;
                        }
                        // A missing responseMessage falls back to the msg_error_api_call string,
                        // so the error handler never receives null text.
                        if (str == null) {
                            str = s.getString(R.string.msg_error_api_call);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                        }
                        appUtils2.handleApiError(requireContext2, intValue, str);
                    }
                } else {
                    s.showErrorMessage(apiResult.error);
                }

        }
    }
}
