/*
 * Handles the result of a resend request on the verification screen. It closes the shared loading
 * dialog first. On code 200 it shows the server message, disables the resend control and restarts
 * the countdown. Other codes go to AppUtils.handleApiError, and a result without a body goes to
 * the activity's error handler.
 */
package app.signup.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.VerificationActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

public final class VerificationResultObserver implements Observer {
    public final VerificationActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VerificationActivity verificationActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Dialog dialog = LoadingDialogManager.progressDialog;
        // The loading dialog is static shared state. It is dismissed and cleared only when it is
        // showing.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        SuccessModel successModel = (SuccessModel) apiResult.data;
        if (successModel != null) {
            if (successModel.responseCode == 200) {
                AppUtils.INSTANCE.showOkDialog2(verificationActivity, verificationActivity.getString(R.string.app_name), successModel.responseMessage, false);
                // Resend is disabled before the countdown starts. The countdown re-enables it when
                // it reaches zero.
                verificationActivity.setResendEnabled(false);
                verificationActivity.startCountdown();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            int responseCode = successModel.responseCode;
            String message = successModel.responseMessage;
            // The server message is used when present, otherwise the generic API-call error
            // string.
            if (message == null) {
                message = verificationActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(verificationActivity, responseCode, message);
            return;
        }
        verificationActivity.handleApiError(apiResult.error);
    }

    public VerificationResultObserver(VerificationActivity verificationActivity) {
        this.activity = verificationActivity;
    }
}
