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

/**
 * Handles the change-password result: dismisses the shared progress dialog, then shows success, a
 * server error or a transport error.
 */
public final class ChangeStaffPasswordObserver implements Observer {
	public final ChangePasswordActivity activity;

	public ChangeStaffPasswordObserver(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		ChangePasswordActivity changePasswordActivity = this.activity;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
		Dialog dialog = LoadingDialogManager.progressDialog;
		// The shared dialog reference is cleared after dismissal so later calls do not dismiss a
		// stale dialog.
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
			LoadingDialogManager.progressDialog = null;
		}
		Object t = apiResult.data;
		if (t != null) {
			SuccessModel successModel = (SuccessModel) t;
			int i2 = successModel.responseCode;
			// Only code 200 counts as success; every other code goes to the error handler with
			// that same code.
			if (i2 == 200) {
				AppUtils appUtils = AppUtils.INSTANCE;
				String str = successModel.responseMessage;
				// The last argument is the mask of parameters left at their defaults.
				AppUtils.INSTANCE.showConfirmDialog(changePasswordActivity, changePasswordActivity.getString(R.string.app_name), changePasswordActivity.getString(R.string.btn_ok), str == null ? "" : str, new ChangePasswordCloseAction(changePasswordActivity));
				return;
			}
			AppUtils appUtils2 = AppUtils.INSTANCE;
			String str2 = successModel.responseMessage;
			// A missing server message falls back to the generic API error text.
			if (str2 == null) {
				str2 = changePasswordActivity.getString(R.string.msg_error_api_call);
				Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
			}
			appUtils2.handleApiError(changePasswordActivity, i2, str2);
			return;
		}
		// No data at all means the call failed before a response body, so the error object is
		// reported.
		changePasswordActivity.handleApiError(apiResult.error);
	}
}
