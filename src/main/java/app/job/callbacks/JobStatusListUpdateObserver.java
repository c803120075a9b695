package app.job.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobStatusListActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the job status update result: closes the shared loading dialog, logs an event on
 * success, or reports the error.
 */
public final class JobStatusListUpdateObserver implements Observer {
    public final JobStatusListActivity activity;

    public JobStatusListUpdateObserver(JobStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        {
            final JobStatusListActivity s = activity;
                String str = null;
                ApiResult apiResult = (ApiResult) t;
                Intrinsics.checkNotNullParameter(s, "this$0");
                // The static progress dialog is dismissed and cleared before any other handling,
                // so it never stays on screen after the call ends.
                Dialog dialog = LoadingDialogManager.progressDialog;
                boolean z = false;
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
                if (apiResult.data != null) {
                    Integer num = ((JobResponse) apiResult.data).responseCode;
                    boolean success = false;
                    // Success requires a response code of exactly 200; a null code is a failure.
                    if (num != null && num.intValue() == 200) {
                        success = true;
                    }
                    if (success) {
                        // Success only logs the analytics event; no toast is shown here.
                        s.logScreenEvent(EventNames.INSTANCE.getJobUpdated().getValue());
                    } else {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        JobResponse jobResponse = (JobResponse) apiResult.data;
                        // Minus one is passed when no response code is present.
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
                        // Falls back to the generic API error text when the server sent no
                        // message.
                        if (str == null) {
                            str = s.getString(R.string.msg_error_api_call);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                        }
                        appUtils.handleApiError(s, intValue, str);
                    }
                } else {
                    // A null body means the request itself failed, so the activity handles the raw
                    // error.
                    s.handleApiError(apiResult.error);
                }

        }
    }
}
