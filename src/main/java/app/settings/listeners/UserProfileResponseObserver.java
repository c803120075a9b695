/*
 * Handles a user response on the profile details screen that arrives while a bottom sheet dialog
 * is open. It closes the shared loading dialog and the bottom sheet regardless of outcome. On a
 * 200 response it stores the returned user, reloads it through the view model's loadUser into the
 * user LiveData so observers redraw the profile, and sets RESULT_OK. Other responses are reported
 * through AppUtils with their code and message, and results without data go to the activity's
 * handleApiError.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileResponseObserver implements Observer {

    public final BottomSheetDialog dialog;
    public final UserProfileDetailsActivity activity;

    public UserProfileResponseObserver(BottomSheetDialog bottomSheetDialog, UserProfileDetailsActivity userProfileDetailsActivity) {
        this.dialog = bottomSheetDialog;
        this.activity = userProfileDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetUserAddressDialog");
        Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
        Dialog loadingDialog = LoadingDialogManager.progressDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog loadingDialog2 = LoadingDialogManager.progressDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // The sheet is dismissed before the outcome is checked, so an error response also closes
        // it.
        bottomSheetDialog.dismiss();
        Object t = apiResult.data;
        if (t != null) {
            Integer num = ((UserResponse) t).responseCode;
            boolean z = num != null && num.intValue() == 200;
            if (z) {
                UserProfileDetailsActivity.Companion companion2 = UserProfileDetailsActivity.Companion;
                BaseViewModel viewModel = userProfileDetailsActivity.getViewModel();
                User user = null;
                UserResponse userResponse = (UserResponse) apiResult.data;
                UserResponseResponseData userResponseResponseData;
                // A missing response body or data block leaves user as null, and null is then what
                // saveUser receives.
                if (!(userResponse == null || (userResponseResponseData = userResponse.responseData) == null)) {
                    user = userResponseResponseData.user;
                }
                viewModel.saveUser(user);
                // The LiveData gets the user as reloaded by loadUser rather than the object from
                // the response, so the screen shows what the view model stored.
                userProfileDetailsActivity.getViewModel().getUserLiveData().setValue(userProfileDetailsActivity.getViewModel().loadUser());
                userProfileDetailsActivity.setResult(Activity.RESULT_OK);
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse2 = (UserResponse) apiResult.data;
            // -1 is passed when the response has no code, and the generic API error string is used
            // when it has no message.
            int intValue = -1;
            if (userResponse2 != null) {
                Integer num2 = userResponse2.responseCode;
                if (num2 != null) {
                    intValue = num2;
                }
            }
            UserResponse userResponse3 = (UserResponse) apiResult.data;
            String str = userResponse3 == null ? null : userResponse3.responseMessage;
            if (str == null) {
                str = userProfileDetailsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(userProfileDetailsActivity, intValue, str);
            return;
        }
        Exception exc = apiResult.error;
        UserProfileDetailsActivity.Companion companion3 = UserProfileDetailsActivity.Companion;
        userProfileDetailsActivity.handleApiError(exc);
    }
}
