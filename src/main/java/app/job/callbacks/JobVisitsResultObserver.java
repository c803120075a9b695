/*
 * Handles the result of a job update request on the job visits screen. It closes the shared
 * loading dialog, then logs the job-updated app event when the response code is 200. A response
 * body with any other code goes to AppUtils.handleApiError with its code and message. A result
 * without data goes to the activity's own handleApiError with the result's error.
 */
package app.job.callbacks;

import android.app.Dialog;

import com.velrevo.model.JobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobVisitsListActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class JobVisitsResultObserver implements Observer {
    public final JobVisitsListActivity activity;

    public JobVisitsResultObserver(JobVisitsListActivity jobVisitsListActivity) {
        this.activity = jobVisitsListActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        JobVisitsListActivity this$0 = this.activity;
        ApiResult result = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The dialog reference is a shared static field, so after dismissal it is set back to
        // null, which keeps a later call from dismissing it again.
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
            // A null code counts as a failure, the same as any code other than 200.
            if ((num == null || num.intValue() != 200) ? false : true) {
                this$0.logAppEvent(EventNames.INSTANCE.getJobUpdatedName());
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse jobResponse = (JobResponse) result.data;
            // When the response has no code, -1 is passed; when it has no message, the generic
            // API-call error string is passed.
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
