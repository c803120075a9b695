/*
 * Handles the change-password API result. It first closes the shared loading dialog. Code 200
 * opens a confirm dialog titled with the app name that carries the server message, with a
 * ChangePasswordCloseAction built on the activity as its action. Other codes go to
 * AppUtils.handleApiError, and a result with no data goes to the activity's handleApiError.
 */
package app.settings.listeners;

import android.app.Dialog;

import com.velrevo.model.SuccessModel;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordObserver implements Observer {
    public final ChangePasswordActivity activity;

    public ChangePasswordObserver(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
        // The shared static progress dialog is dismissed and cleared before any outcome is shown.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            SuccessModel successModel = (SuccessModel) data;
            // responseCode is a primitive int here, so unlike the other responses there is no null
            // case to map to -1.
            int responseCode = successModel.responseCode;
            if (responseCode == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String message = successModel.responseMessage;
                // A null server message is shown as an empty string in the dialog.
                AppUtils.INSTANCE.showConfirmDialog(changePasswordActivity, changePasswordActivity.getString(R.string.app_name), changePasswordActivity.getString(R.string.btn_ok), message == null ? "" : message, new ChangePasswordCloseAction(changePasswordActivity));
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            int intValue = responseCode;
            String str = successModel.responseMessage;
            // With no server message, the generic API error string is passed with the failing
            // code.
            if (str == null) {
                str = changePasswordActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(changePasswordActivity, intValue, str);
            return;
        }
        // The result has no data, so its error goes to the activity's handler.
        changePasswordActivity.handleApiError(apiResult.error);
    }
}
