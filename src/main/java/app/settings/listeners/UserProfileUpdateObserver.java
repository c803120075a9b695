/*
 * Handles the result of a profile update made from a bottom sheet. It closes the shared progress
 * dialog and then dismisses the bottom sheet, whatever the outcome. On code 200 the returned user
 * is saved, reloaded into the user LiveData, and RESULT_OK is set. Other codes go to
 * AppUtils.handleApiError with fallbacks for a missing code or message. A result without data
 * hands its error to the activity's handleApiError.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class UserProfileUpdateObserver implements Observer {
    /**
     * Sheet that holds the update form. It is dismissed for every result, including failures.
     */
    public final BottomSheetDialog bottomSheetDialog;
    public final UserProfileDetailsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        AppCompatDialog bottomSheetDialog = this.bottomSheetDialog;
        UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;

        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetUserUpdateDialog");
        Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");

        if (LoadingDialogManager.progressDialog != null) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
        }
        // Dismissed before the result is inspected, so the form closes even when the update
        // failed.
        bottomSheetDialog.dismiss();
        if (apiResult.data != null) {
            Integer responseCode = ((UserResponse) apiResult.data).responseCode;
            // A null code counts as failure, like any value other than 200. For example, a code of
            // 401 reaches handleApiError as 401.
            if (responseCode == null || responseCode.intValue() != 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                UserResponse errorResponse = (UserResponse) apiResult.data;
                // -1 is used when the response has no code, and the msg_error_api_call text is
                // used when it has no message.
                int responseCode2 = -1;
                if (errorResponse != null) {
                    Integer errorCode = errorResponse.responseCode;
                    if (errorCode != null) {
                        responseCode2 = errorCode;
                    }
                }
                String message = errorResponse != null ? errorResponse.responseMessage : null;
                if (message == null) {
                    message = userProfileDetailsActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(userProfileDetailsActivity, responseCode2, message);
            } else {
                BaseViewModel viewModel = userProfileDetailsActivity.getViewModel();
                UserResponse userResponse = (UserResponse) apiResult.data;
                User user = null;
                if (userResponse != null) {
                    UserResponseResponseData responseData = userResponse.responseData;
                    if (responseData != null) {
                        user = responseData.user;
                    }
                }
                // saveUser receives null when the response has no responseData or no user inside
                // it.
                viewModel.saveUser(user);
                // The user live data is refreshed from the stored user after saveUser, so the
                // screen shows the saved values.
                userProfileDetailsActivity.getViewModel().getUserLiveData().setValue(userProfileDetailsActivity.getViewModel().loadUser());
                // With RESULT_OK the caller knows the profile changed.
                userProfileDetailsActivity.setResult(Activity.RESULT_OK);
            }
        } else {
            Exception exc = apiResult.error;
            // When there is no data, the result's stored exception is passed to the activity. The
            // sheet has already been dismissed at this point.
            userProfileDetailsActivity.handleApiError(exc);
        }
    }

    public UserProfileUpdateObserver(BottomSheetDialog bottomSheetDialog, UserProfileDetailsActivity userProfileDetailsActivity) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.activity = userProfileDetailsActivity;
    }
}
