/*
 * Reacts to the result of a customer request on the transaction screen. It first closes the shared
 * progress dialog if one is showing, then branches three ways. A response with code 200 shows the
 * server message in a confirm dialog whose callback closes the screen. A response with any other
 * code goes to the app's API error handler with that code and a message. A result without data
 * passes its error to the activity.
 */
package app.ui.callbacks;

import android.app.Dialog;

import com.velrevo.model.CustomerResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerResultObserver implements Observer {
    public final CustomerTranctionActivity activity;

    public CustomerResultObserver(CustomerTranctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        CustomerTranctionActivity activity = this.activity;
        ApiResult result = (ApiResult) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Dialog loadingDialog = LoadingDialogManager.progressDialog;
        String message = null;
        // The progress dialog is a static field, and it is set to null after dismissal so later
        // checks by any screen see no dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog currentDialog = LoadingDialogManager.progressDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }

        Object data = result.data;
        if (data != null) {
            Integer responseCode = ((CustomerResponse) data).responseCode;
            // A null code counts as failure, the same as any code other than 200.
            boolean success = responseCode != null && responseCode.intValue() == 200;

            AppUtils appUtilsObj = AppUtils.INSTANCE;
            if (success) {
                CustomerResponse response = (CustomerResponse) result.data;
                // On success the server message is shown in a dialog whose callback closes the
                // screen, as on the customer details screen.
                appUtilsObj.showConfirmDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.btn_ok),
                        response == null ? null : response.responseMessage,
                        new CloseActivityAction(activity));
            } else {
                CustomerResponse response = (CustomerResponse) result.data;
                // The code stays at -1 when the response carries no code, so a null responseCode
                // sends -1 to the error handler.
                int code = -1;
                if (response != null) {
                    Integer returnCode = response.responseCode;
                    if (returnCode != null) {
                        code = returnCode;
                    }
                }

                CustomerResponse errorResponse = (CustomerResponse) result.data;
                if (errorResponse != null) {
                    message = errorResponse.responseMessage;
                }

                // A null server message falls back to the generic API error text, so the handler
                // always receives a message.
                if (message == null) {
                    message = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                }

                appUtilsObj.handleApiError(activity, code, message);
            }
        } else {
            // Here data is null, so the error carried by the result goes to the activity's own
            // handler.
            Exception error = result.error;
            activity.handleApiError(error);
        }
    }
}
