/*
 * Handles the result of a transaction call on the customer transaction screen. On a response with
 * code 200 it requests jobs from the repository, using the stored token and timestamp, and
 * observes that result with a FinishOnResultObserver. On any other code it closes the shared
 * progress dialog and reports the code and message through AppUtils.handleApiError. On a result
 * without data it closes the dialog and passes the error to the activity. On success this observer
 * leaves the progress dialog open.
 */
package app.ui.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;
import app.base.BaseViewModel;
import app.network.callback.JobRepository;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionResultObserver implements Observer {
    public final CustomerTranctionActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CustomerTranctionActivity customerTranctionActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(customerTranctionActivity, "this$0");
        Object data = apiResult.data;
        if (data != null) {
            if (((SuccessModel) data).responseCode == 200) {
                int initialIndex = CustomerTranctionActivity.initialIndex;
                BaseViewModel viewModel = customerTranctionActivity.getViewModel();
                // job_timestamp is preferred; when it is absent, general_timestamp is used, and 0
                // when both are absent.
                long timestamp = viewModel.getPreferences().getLong("job_timestamp", viewModel.getPreferences().getLong("general_timestamp", 0L));
                JobRepository dComponent = MyBaseApp.getInstance().getJobRepository();
                // A missing token is sent as an empty string.
                String string = viewModel.getPreferences().getString("user_authentication_token", "");
                // The stored timestamp is sent only when it is non-zero.
                dComponent.getJobs(string != null ? string : "", (int) timestamp != 0 ? Long.valueOf(timestamp) : null, -1)
                        .observe(customerTranctionActivity, new FinishOnResultObserver(customerTranctionActivity));
                return;
            }
            Dialog dialog = LoadingDialogManager.progressDialog;
            // The dialog is dismissed only while it is showing, and the shared static reference is
            // then set to null.
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            SuccessModel successModel = (SuccessModel) apiResult.data;
            // Since data is non-null on this path, the server's own responseCode is reported; -1
            // applies only when there is no model.
            int code = successModel == null ? -1 : successModel.responseCode;
            String message = successModel == null ? null : successModel.responseMessage;
            // A missing server message falls back to the generic API error text.
            if (message == null) {
                message = customerTranctionActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(customerTranctionActivity, code, message);
            return;
        }
        Dialog dialog3 = LoadingDialogManager.progressDialog;
        if (dialog3 != null && dialog3.isShowing()) {
            Dialog dialog4 = LoadingDialogManager.progressDialog;
            if (dialog4 != null) {
                dialog4.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Exception error = apiResult.error;
        int initialIndex = CustomerTranctionActivity.initialIndex;
        // With no data, the exception alone decides how the activity reports the failure.
        customerTranctionActivity.handleApiError(error);
    }

    public TransactionResultObserver(CustomerTranctionActivity customerTranctionActivity) {
        this.activity = customerTranctionActivity;
    }
}
