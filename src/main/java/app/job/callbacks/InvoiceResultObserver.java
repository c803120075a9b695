/*
 * Handles the result of an invoice job request on the invoice screen. It first closes the shared
 * progress dialog, then branches on the response. A 200 response logs a job-updated event and
 * returns without showing an alert. Any other returned body goes to the common API error handler
 * with its code and message. A missing body sends the error to the activity's handler.
 */
package app.job.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceResultObserver implements Observer {
    public final JobInvoiceActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobInvoiceActivity activity = this.activity;
        ApiResult result = (ApiResult) obj;
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        // The static dialog field is read and dismissed here, then set to null, so later checks of
        // that field see no open dialog.
        if ((dialog != null && dialog.isShowing()) == true) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        JobResponse jobResponse = (JobResponse) result.data;
        if (jobResponse != null) {
            Integer responseCode = jobResponse.responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                activity.logAppEvent(EventNames.INSTANCE.getJobUpdated().getValue());
                return;
            }
        }
        String message = null;
        if (result.data != null) {
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse jobResponse2 = (JobResponse) result.data;
            // -1 is passed when the body carries no response code, and a missing message is
            // replaced with the generic API error text.
            int code = -1;
            Integer errorCode;
            if (!(jobResponse2 == null || (errorCode = jobResponse2.responseCode) == null)) {
                code = errorCode.intValue();
            }
            JobResponse jobResponse3 = (JobResponse) result.data;
            if (jobResponse3 != null) {
                message = jobResponse3.responseMessage;
            }
            if (message == null) {
                message = activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(activity, code, message);
            return;
        }
        activity.handleApiError(result.error);
    }

    public InvoiceResultObserver(JobInvoiceActivity jobInvoiceActivity) {
        this.activity = jobInvoiceActivity;
    }
}
