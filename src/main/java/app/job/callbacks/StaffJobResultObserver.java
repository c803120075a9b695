/*
 * Handles the result of a request on the staff job detail screen. It marks the view model ready,
 * closes the shared loading dialog, and closes the activity when the response code is 200. Any
 * other code goes with its message to AppUtils.handleApiError. A result without data goes to the
 * activity's handleApiError with the result's error.
 */
package app.job.callbacks;

import android.app.Dialog;

import com.velrevo.model.JobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StaffJobResultObserver implements Observer {
    public final StaffJobDetailActivity activity;

    public StaffJobResultObserver(StaffJobDetailActivity staffJobDetailActivity) {
        this.activity = staffJobDetailActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        StaffJobDetailActivity this$0 = this.activity;
        ApiResult result = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Ready is set before any branching, so it becomes true on success and on every failure
        // path alike.
        this$0.getViewModel().getReady().setValue(Boolean.TRUE);
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (result.data != null) {
            Integer num = ((JobResponse) result.data).responseCode;
            if ((num == null || num.intValue() != 200) ? false : true) {
                // Success closes the screen, and no message is shown for it here.
                this$0.finish();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse jobResponse = (JobResponse) result.data;
            // When the response has no code, -1 is passed; when it has no message, the generic
            // API-call error string is used.
            int errorCode = -1;
            if (jobResponse != null) {
                Integer code = jobResponse.responseCode;
                if (code != null) {
                    errorCode = code;
                }
            }
            JobResponse jobResponse2 = (JobResponse) result.data;
            String str = null;
            if (jobResponse2 != null) {
                str = jobResponse2.responseMessage;
            }
            if (str == null) {
                str = this$0.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(this$0, errorCode, str);
            return;
        }
        this$0.handleApiError(result.error);
    }
}
