/*
 * Reacts to the forgot-password request result. It marks the view model's boolData true and closes
 * the shared loading dialog, then picks one of three outcomes. Code 200 shows a confirmation
 * dialog with the server message, any other code goes to AppUtils.handleApiError with that code,
 * and a missing body goes to the activity's own handleApiError with the transport error.
 */
package app.apple.signin;

import android.app.Dialog;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.login.ui.ForgotPasswordActivity;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.network.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordObserver implements Observer {
    public final ForgotPasswordActivity activity;

    @Override // Observer
    public final void onChanged(Object value) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        ApiResult apiResult = (ApiResult) value;
        Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
        forgotPasswordActivity.getViewModel().getBoolData().setValue(Boolean.TRUE);
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        SuccessModel data = (SuccessModel) apiResult.data;
        if (data != null) {
            int responseCode = data.responseCode;
            // On success the dialog uses the app name as its title and the OK label as its button,
            // and FinishActivityAction is run from that dialog.
            if (responseCode == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String responseMessage = data.responseMessage;
                appUtils.showConfirmDialog(forgotPasswordActivity, forgotPasswordActivity.getString(R.string.app_name), forgotPasswordActivity.getString(R.string.btn_ok), responseMessage, new FinishActivityAction(forgotPasswordActivity));
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            String responseMessage2 = data.responseMessage;
            // A missing server message falls back to the generic API-error string, so the error
            // handler never gets null text.
            if (responseMessage2 == null) {
                responseMessage2 = forgotPasswordActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage2, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(forgotPasswordActivity, responseCode, responseMessage2);
            return;
        }
        // Reached only when the body is null, so the error is taken from the ApiResult instead.
        forgotPasswordActivity.handleApiError(apiResult.error);
    }

    public ForgotPasswordObserver(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }
}
