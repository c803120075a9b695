/*
 * Handles the result of fetching a single branch. The shared progress dialog is closed first. A
 * 200 response then shows its message as a toast, any other response code goes to
 * AppUtils.handleApiError, and a result without data hands its exception to the activity's
 * handleApiError.
 */
package app.settings.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.SingleBranchResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.BranchDetailActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import kotlin.jvm.internal.Intrinsics;

public final class BranchFetchObserver implements Observer {
	public final BranchDetailActivity branchDetailActivity;

	public BranchFetchObserver(BranchDetailActivity branchDetailActivity) {
		this.branchDetailActivity = branchDetailActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		BranchDetailActivity this$0 = this.branchDetailActivity;
		ApiResult it = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The shared reference is cleared only when the dialog is showing; a hidden dialog keeps
		// it.
		if (LoadingDialogManager.progressDialog != null) {
			Dialog dialog = LoadingDialogManager.progressDialog;
			if (dialog != null && dialog.isShowing()) {
				Dialog dialog2 = LoadingDialogManager.progressDialog;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
				LoadingDialogManager.progressDialog = null;
			}
		}
		// This expects a non-null ApiResult and checks data before error. Reading data on a null
		// emission would throw NullPointerException.
		if (it.data != null) {
			SingleBranchResponse singleBranchResponse2 = (SingleBranchResponse) it.data;
			Integer num = singleBranchResponse2.responseCode;
			if (num != null && num.intValue() == 200) {
				AppUtils appUtils = AppUtils.INSTANCE;
				SingleBranchResponse singleBranchResponse3 = (SingleBranchResponse) it.data;
				String message;
				// A 200 response with no message shows a toast with empty text.
				if (singleBranchResponse3 == null || (message = singleBranchResponse3.responseMessage) == null) {
					message = "";
				}
				appUtils.showToast(this$0, message);
				return;
			}
			AppUtils appUtils2 = AppUtils.INSTANCE;
			SingleBranchResponse singleBranchResponse4 = (SingleBranchResponse) it.data;
			// -1 is passed when the response has no code. For example, code 404 with no message
			// calls handleApiError with 404 and the msg_error_api_call text.
			int responseCode = -1;
			if (singleBranchResponse4 != null) {
				Integer code = singleBranchResponse4.responseCode;
				if (code != null) {
					responseCode = code;
				}
			}
			SingleBranchResponse singleBranchResponse5 = (SingleBranchResponse) it.data;
			String message = singleBranchResponse5 != null ? singleBranchResponse5.responseMessage : null;
			if (message == null) {
				message = this$0.getString(R.string.msg_error_api_call);
				Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
			}
			appUtils2.handleApiError(this$0, responseCode, message);
			return;
		}
		Exception exc = it.error;
		this$0.handleApiError(exc);
	}
}
