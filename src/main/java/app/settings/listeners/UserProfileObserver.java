/*
 * Handles the result of a user profile update on the profile details screen. It closes the shared
 * progress dialog and the profile update bottom sheet, then inspects the data. On response code
 * 200 it saves the returned user, reloads it into the user LiveData, refreshes the title and sets
 * RESULT_OK. Other codes go to AppUtils.handleApiError, and a result without data goes to the
 * activity's own handleApiError.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;

import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileObserver implements Observer {
	public final UserProfileDetailsActivity activity;

	public UserProfileObserver(UserProfileDetailsActivity userProfileDetailsActivity) {
		this.activity = userProfileDetailsActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
		ApiResult apiResult = (ApiResult) obj;
		UserProfileDetailsActivity.Companion companion = UserProfileDetailsActivity.Companion;
		Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
		Dialog dialog = LoadingDialogManager.progressDialog;
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
			LoadingDialogManager.progressDialog = null;
		}
		// The bottom sheet is closed on every outcome before the data is checked.
		AppCompatDialog bottomSheetDialog = userProfileDetailsActivity.bottomSheetUserUpdateDialog;
		if (bottomSheetDialog != null) {
			bottomSheetDialog.dismiss();
			Object t = apiResult.data;
			if (t != null) {
				Integer num = ((UserResponse) t).responseCode;
				// A null code or anything other than 200 is treated as failure.
				if (num != null && num.intValue() == 200) {
					BaseViewModel viewModel = userProfileDetailsActivity.getViewModel();
					UserResponse userResponse = (UserResponse) apiResult.data;
					UserResponseResponseData responseData = userResponse == null ? null : userResponse.responseData;
					// A 200 response without responseData passes null to saveUser.
					viewModel.saveUser(responseData == null ? null : responseData.user);
					// The LiveData is filled from loadUser rather than from the response, so it
					// holds what saveUser stored.
					userProfileDetailsActivity.getViewModel().getUserLiveData().setValue(userProfileDetailsActivity.getViewModel().loadUser());
					userProfileDetailsActivity.setupTitle();
					// RESULT_OK tells the caller the profile changed.
					userProfileDetailsActivity.setResult(Activity.RESULT_OK);
					return;
				}
				AppUtils appUtils = AppUtils.INSTANCE;
				UserResponse userResponse2 = (UserResponse) apiResult.data;
				// A null code is passed on as -1, and a missing message falls back to
				// msg_error_api_call below.
				int intValue = (userResponse2 == null || (num = userResponse2.responseCode) == null) ? -1 : num.intValue();
				String str = null;
				UserResponse userResponse3 = (UserResponse) apiResult.data;
				if (userResponse3 != null) {
					str = userResponse3.responseMessage;
				}
				if (str == null) {
					str = userProfileDetailsActivity.getString(R.string.msg_error_api_call);
					Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
				}
				appUtils.handleApiError(userProfileDetailsActivity, intValue, str);
				return;
			}
			userProfileDetailsActivity.handleApiError(apiResult.error);
			return;
		}
		// This is reached only when bottomSheetUserUpdateDialog is null. The Kotlin runtime throws
		// here after the progress dialog has already been closed, so the result is never
		// processed.
		Intrinsics.throwUninitializedPropertyAccessException("bottomSheetUserUpdateDialog");
		throw null;
	}
}
