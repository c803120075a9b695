package app.job.callbacks;

import android.app.Dialog;

import analytics.core.Analytics;
import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the invoice reminder API result, with a toast on success and error handling otherwise.
 */
public final class InvoiceReminderObserver implements Observer {
    public final JobInvoiceActivity activity;

    public InvoiceReminderObserver(JobInvoiceActivity jobInvoiceActivity) {
        this.activity = jobInvoiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String message;
        final JobInvoiceActivity jobInvoiceActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(jobInvoiceActivity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        // Closes and clears the shared progress dialog before acting on the result, whatever the
        // outcome.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        SuccessModel successModel = (SuccessModel) apiResult.data;
        if (successModel != null) {
            int responseCode = successModel.responseCode;
            // responseCode is a primitive here, so there is no null case; only 200 is success.
            if (responseCode == 200) {
                app.extensions.Analytics.logEvent(Analytics.instance, EventNames.INSTANCE.getInvoiceReminder().getValue());
                AppUtils appUtils = AppUtils.INSTANCE;
                SuccessModel successModel2 = (SuccessModel) apiResult.data;
                // Shows an empty toast text when the success response carries no message.
                if (successModel2 == null || (message = successModel2.responseMessage) == null) {
                    message = "";
                }
                appUtils.showToast(jobInvoiceActivity, message);
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            String errorMessage = successModel.responseMessage;
            if (errorMessage == null) {
                // Falls back to the generic API error string when the server sends no message.
                errorMessage = jobInvoiceActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(jobInvoiceActivity, responseCode, errorMessage);
            return;
        }
        // A null data result means the request itself failed, so the raw error is handled.
        jobInvoiceActivity.handleApiError(apiResult.error);
    }
}
