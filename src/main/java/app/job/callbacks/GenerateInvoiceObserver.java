package app.job.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.JobData;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the invoice generation result: closes the loading dialog, then either finishes the
 * invoice or reports the error.
 */
public final class GenerateInvoiceObserver implements Observer {

    public final JobInvoiceActivity activity;

    public GenerateInvoiceObserver(JobInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The shared dialog is dismissed and cleared first, so it never stays on screen whatever
        // branch follows.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog current = LoadingDialogManager.progressDialog;
            if (current != null) {
                current.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        JobResponseResponseData responseData;
        if (((ApiResult) o).data != null) {
            boolean responseCodeCheck = false;
            Integer getResponseCode = ((JobResponse) ((ApiResult) o).data).responseCode;
            if (getResponseCode != null && getResponseCode == 200) {
                responseCodeCheck = true;
            }
            if (responseCodeCheck) {
                JobData jobData = null;
                JobResponse data = (JobResponse) ((ApiResult) o).data;
                if (data != null && (responseData = data.responseData) != null) {
                    jobData = responseData.getJob();
                }
                // A 200 code alone is not enough: success also needs a job with an invoice id,
                // otherwise the response falls through to the error path.
                if (jobData != null && jobData.invoiceId != null) {
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, (String) JobInvoiceActivity.invoiceGeneratedEvent.getValue(), null);
                    JobResponse response = (JobResponse) ((ApiResult) o).data;
                    String message;
                    if (response == null || (message = response.responseMessage) == null) {
                        message = "";
                    }
                    AppUtils.INSTANCE.showToast(this.activity, message);
                    this.activity.showRateDialog(true,
                            this.activity.getViewModel().shouldShowRatingPrompt(AppUrls.maxValue, "invoice_generate_count"));
                    // Returning here keeps a successful response out of the error handling below.
                    return;
                }
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse data2 = (JobResponse) ((ApiResult) o).data;
            // -1 stands for a missing response code when passed to the error handler.
            int intValue = -1;
            if (data2 != null) {
                Integer getResponseCode1 = data2.responseCode;
                if (getResponseCode1 != null) {
                    intValue = getResponseCode1;
                }
            }
            JobResponse jobResponse = ((JobResponse) ((ApiResult) o).data);
            String str = null;
            if (jobResponse != null) {
                str = jobResponse.responseMessage;
            }
            if (str == null) {
                str = this.activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(this.activity, intValue, str);
        } else {
            this.activity.handleApiError(((ApiResult) o).error);
        }
    }
}
