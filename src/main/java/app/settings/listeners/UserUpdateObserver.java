/*
 * Handles the result of a date-format update in settings. Any showing progress dialog is closed
 * first. On a 200 response it shows a confirmation toast, saves the returned user, and publishes
 * loadUser()'s result to the user LiveData. If the published user has a non-empty dateFormat, it
 * then passes that format to DateUtils, which receives it through setDateFormat. Other codes go to
 * AppUtils.handleApiError, and a result with no body goes to the activity's handler.
 */
package app.settings.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UserUpdateObserver implements Observer {
    public final SettingsActivity activity;

    public UserUpdateObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingsActivity settingsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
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
            if (((UserResponse) data).responseCode != null && ((UserResponse) apiResult.data).responseCode.intValue() == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String string = settingsActivity.getString(R.string.msg_date_format_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_date_format_updated)");
                // The confirmation toast is shown before the user is saved, so it appears even if
                // saving the user later fails.
                appUtils.showToast(settingsActivity, string);
                String newDateFormat = null;
                UserResponse updatedUser = (UserResponse) apiResult.data;
                // A null response or a null responseData saves a null user.
                settingsActivity.getViewModel().saveUser((updatedUser == null || updatedUser.responseData == null) ? null : updatedUser.responseData.user);
                settingsActivity.getViewModel().getUserLiveData().setValue(settingsActivity.getViewModel().loadUser());
                // setValue on the main thread takes effect immediately, so this read returns the
                // user just loaded.
                User value = (User) settingsActivity.getViewModel().getUserLiveData().getValue();
                String dateFormat = value == null ? null : value.dateFormat;
                // A null or empty format leaves DateUtils untouched. For example, a format of
                // "dd/MM/yyyy" is applied, while "" is skipped.
                if (!(dateFormat == null || dateFormat.length() == 0)) {
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    User value2 = (User) settingsActivity.getViewModel().getUserLiveData().getValue();
                    if (value2 != null) {
                        newDateFormat = value2.dateFormat;
                    }
                    // Because the same LiveData value was checked just above, this checkNotNull
                    // expects the format to be present.
                    Intrinsics.checkNotNull(newDateFormat);
                    dateUtils.setDateFormat(newDateFormat);
                }
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse = (UserResponse) apiResult.data;
            Integer responseCode = userResponse == null ? null : userResponse.responseCode;
            // Example: a null code is reported as -1 together with the server message, or with the
            // generic text when the message is null.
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
        // No body means the call failed, so the error object is handed to the activity.
        settingsActivity.handleApiError(apiResult.error);
    }
}
