/*
 * Handles the result of loading the user on the settings screen. Any showing progress dialog is
 * closed first. On a 200 response it saves the returned user, publishes loadUser()'s result to the
 * user LiveData, and sets the loading state to false. Other response codes go to
 * AppUtils.handleApiError with the code, or -1, and the server message, or a generic one. A result
 * with no body goes to the activity's handler.
 */
package app.settings.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsUserObserver implements Observer {
    public final SettingsActivity activity;

    public SettingsUserObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingsActivity settingsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        // progressDialog is a static shared across screens. It is dismissed and cleared only while
        // it is showing; a dialog that exists but is hidden stays referenced.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            // The code must be non-null and exactly 200. Any other value, including null, takes
            // the error branch.
            if (((UserResponse) data).responseCode != null && ((UserResponse) apiResult.data).responseCode.intValue() == 200) {
                UserResponse userResponse = (UserResponse) apiResult.data;
                User user = null;
                if (userResponse != null) {
                    UserResponseResponseData responseData = userResponse.responseData;
                    if (responseData != null) {
                        // user stays null when the response or its responseData is null, and that
                        // null is still handed to saveUser.
                        user = responseData.user;
                    }
                }
                settingsActivity.getViewModel().saveUser(user);
                // Observers receive what loadUser returns after the save, not the response object
                // itself.
                settingsActivity.getViewModel().getUserLiveData().setValue(settingsActivity.getViewModel().loadUser());
                // The loading state is cleared only on this path; the error paths leave it
                // unchanged.
                settingsActivity.getViewModel().getLoadingState().setValue(Boolean.FALSE);
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse = (UserResponse) apiResult.data;
            Integer responseCode = userResponse == null ? null : userResponse.responseCode;
            // Example: a null code is reported as -1, and a 401 code is reported as 401.
            int intValue = responseCode == null ? -1 : responseCode;
            UserResponse userResponse2 = (UserResponse) apiResult.data;
            String responseMessage = userResponse2 == null ? null : userResponse2.responseMessage;
            if (responseMessage == null) {
                responseMessage = settingsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(settingsActivity, intValue, responseMessage);
            return;
        }
        // No body means the call failed before a response arrived, so the error object is handled
        // by the activity.
        settingsActivity.handleApiError(apiResult.error);
    }
}
