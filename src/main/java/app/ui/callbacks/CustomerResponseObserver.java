/*
 * Handles the result of a customer API request for the client details screen: it first closes the
 * shared loading dialog if it is showing, then reports the outcome. A response whose code is 200
 * shows a confirmation dialog carrying the server message and a CloseActivityAction. Any other
 * response goes to AppUtils.handleApiError, and a result without data hands its exception to the
 * activity's own handleApiError.
 */
package app.ui.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.CustomerResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerResponseObserver implements Observer {

    public final ClientDetailsActivity activity;

    public CustomerResponseObserver(ClientDetailsActivity clientDetailsActivity) {
        this.activity = clientDetailsActivity;
    }

    @Override
    public final void onChanged(Object object) {
        final ClientDetailsActivity activity = this.activity;
        ApiResult apiResult = (ApiResult) object;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The dialog is a static field shared through LoadingDialogManager; it is dismissed and
        // cleared only when showing, so a dialog that exists but is hidden stays referenced.
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        String message = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            Integer responseCode = ((CustomerResponse) apiResult.data).responseCode;
            // A missing response code counts as failure, as does any code other than 200.
            boolean isSuccess = responseCode != null && responseCode.intValue() == 200;
            AppUtils appUtils = AppUtils.INSTANCE;
            if (isSuccess) {
                CustomerResponse response = (CustomerResponse) apiResult.data;
                appUtils.showConfirmDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.btn_ok),
                        response == null ? null : response.responseMessage,
                        new CloseActivityAction(activity));
            } else {
                CustomerResponse response = (CustomerResponse) apiResult.data;
                // The code defaults to -1 when absent; for example 500 is passed on as 500, and a
                // null code as -1.
                int code = -1;
                if (response != null) {
                    Integer num4 = response.responseCode;
                    if (num4 != null) {
                        code = num4;
                    }
                }
                CustomerResponse response2 = (CustomerResponse) apiResult.data;
                if (response2 != null) {
                    message = response2.responseMessage;
                }
                // Without a server message, the generic API error string is sent instead, so
                // handleApiError always gets a non-null message.
                if (message == null) {
                    message = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(activity, code, message);
            }
        } else {
            // With no data, only the result's exception is forwarded, and no dialog is shown here.
            Exception error = apiResult.error;
            activity.handleApiError(error);
        }
    }
}
