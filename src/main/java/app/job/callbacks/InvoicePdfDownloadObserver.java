package app.job.callbacks;

import android.app.Dialog;

import com.velrevo.model.JobData;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PresignedUrlGenerator;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the invoice request result: on success with a PDF it requests a presigned URL for
 * download; otherwise it closes the progress dialog and reports the error.
 */
public final class InvoicePdfDownloadObserver implements Observer {
    public final JobInvoiceActivity activity;

    public InvoicePdfDownloadObserver(JobInvoiceActivity jobInvoiceActivity) {
        this.activity = jobInvoiceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num;
        JobResponseResponseData responseData;
        JobData jobData;
        JobInvoiceActivity activity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean z = false;
        if (apiResult.data != null) {
            Integer responseCode = ((JobResponse) apiResult.data).responseCode;
            boolean z2 = responseCode != null && responseCode.intValue() == 200;
            JobResponse jobResponse = (JobResponse) apiResult.data;
            String str = null;
            String str2 = (jobResponse == null || (responseData = jobResponse.responseData) == null || (jobData = responseData.getJob()) == null) ? null : jobData.invoicePdf;
            // An error is shown when the code is not 200 or when the PDF path is null or blank. A
            // 200 reply without a PDF counts as a failure.
            if ((str2 == null || StringsKt.isBlank(str2)) || !z2) {
                z = true;
            }
            if (z) {
                Dialog progressDialog = LoadingDialogManager.progressDialog;
                // The progress dialog stays open on the success path, where it spans the URL
                // generation, and is closed only here before the error is shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    Dialog dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The shared reference is cleared so a later check does not find a dismissed
                    // dialog.
                    LoadingDialogManager.progressDialog = null;
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                JobResponse jobResponse2 = (JobResponse) apiResult.data;
                if (jobResponse2 == null || (num = jobResponse2.responseCode) == null) {
                    // -1 stands in for a missing response code.
                    num = -1;
                }
                JobResponse jobResponse3 = (JobResponse) apiResult.data;
                String str3 = jobResponse3 == null ? null : jobResponse3.responseMessage;
                if (str3 == null) {
                    str3 = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(str3, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(activity, num.intValue(), str3);
                return;
            }
            JobResponse jobResponse4 = (JobResponse) apiResult.data;
            if (jobResponse4 != null && (responseData = jobResponse4.responseData) != null) {
                jobData = responseData.getJob();
            } else {
                jobData = null;
            }
            if (jobData != null) {
                String invoicePdf = jobData.invoicePdf;
                if (invoicePdf != null) {
                    // The stored PDF path is the storage key.
                    str = invoicePdf;
                }
            }
            // Empty key when no path could be built. The earlier check makes this branch reach
            // here only with a non-blank path.
            String str4 = str != null ? str : "";
            new PresignedUrlGenerator(activity).generatePreSignedUrl(str4, new InvoiceDownloadCallback(jobData, activity));
            return;
        }
        // A null data field means the call itself failed, so the error object is handled instead
        // of a response code.
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        activity.handleApiError(apiResult.error);
    }
}
