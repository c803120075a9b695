/*
 * Handles the result of saving a branch, after first closing the shared progress dialog. A 200
 * response marks the activity result OK, copies the server's hasMoreBranches flag into the cached
 * user's profile, saves that user through the view model and toasts the server message. Any other
 * code goes with its message to AppUtils.handleApiError. A result with no data sends its exception
 * to the activity's handleApiError.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.Branch;
import com.velrevo.model.SingleBranchResponse;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.BranchDetailActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import kotlin.jvm.internal.Intrinsics;

public final class BranchSaveObserver implements Observer {
	public final BranchDetailActivity branchDetailActivity;

	public BranchSaveObserver(BranchDetailActivity branchDetailActivity) {
		this.branchDetailActivity = branchDetailActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		BranchDetailActivity this$0 = this.branchDetailActivity;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The reference is cleared only while the dialog is showing.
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
		if (apiResult.data != null) {
			SingleBranchResponse singleBranchResponse = (SingleBranchResponse) apiResult.data;
			Integer num = singleBranchResponse.responseCode;
			if (num != null && num.intValue() == 200) {
				// RESULT_OK tells whichever screen started this one for a result that the save
				// succeeded.
				this$0.setResult(Activity.RESULT_OK);
				User user = this$0.getViewModel().user;
				UserProfileResponse userProfileResponse = user == null ? null : user.profile;
				if (userProfileResponse != null) {
					SingleBranchResponse singleBranchResponse2 = (SingleBranchResponse) apiResult.data;
					Branch branch = singleBranchResponse2 == null ? null : singleBranchResponse2.responseData;
					// When responseData or its flag is null, the profile flag is overwritten with
					// null rather than left as it was.
					userProfileResponse.hasMoreBranches = branch == null ? null : branch.hasMoreBranches;
				}
				// saveUser is called with the view model's user even when that user or its profile
				// is null.
				this$0.getViewModel().saveUser(this$0.getViewModel().user);
				AppUtils appUtils = AppUtils.INSTANCE;
				SingleBranchResponse singleBranchResponse3 = (SingleBranchResponse) apiResult.data;
				String message;
				if (singleBranchResponse3 == null || (message = singleBranchResponse3.responseMessage) == null) {
					message = "";
				}
				appUtils.showToast(this$0, message);
				return;
			}
			AppUtils appUtils2 = AppUtils.INSTANCE;
			SingleBranchResponse singleBranchResponse4 = (SingleBranchResponse) apiResult.data;
			// -1 is passed when no code came back, and a missing message falls back to
			// msg_error_api_call. For example, a 500 with no message reports 500 with that
			// fallback text.
			int responseCode = -1;
			if (singleBranchResponse4 != null) {
				Integer code = singleBranchResponse4.responseCode;
				if (code != null) {
					responseCode = code;
				}
			}
			SingleBranchResponse singleBranchResponse5 = (SingleBranchResponse) apiResult.data;
			String message = singleBranchResponse5 != null ? singleBranchResponse5.responseMessage : null;
			if (message == null) {
				message = this$0.getString(R.string.msg_error_api_call);
				Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
			}
			appUtils2.handleApiError(this$0, responseCode, message);
			return;
		}
		Exception exc = apiResult.error;
		this$0.handleApiError(exc);
	}
}
