/*
 * Handles the result of the settings update that changes the time format. It closes the shared
 * progress dialog, then checks the response. On code 200 it shows a toast, stores the returned
 * user, and reloads that user into the user LiveData. If the user then has a time zone, it sets
 * the app-wide time format in DateUtils from the user's flag. Other codes are sent to
 * AppUtils.handleApiError with fallback values, and a result without data sends its error to the
 * activity.
 */
package app.settings.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsUpdateObserver implements Observer {
    public final SettingsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SettingsActivity settingsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;

        // The dialog is handled before the result is checked, so it closes on success and on
        // failure alike.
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
        if (apiResult.data != null) {
            Integer responseCode = ((UserResponse) apiResult.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String string = settingsActivity.getString(R.string.msg_time_format_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_time_format_updated)");
                appUtils.showToast(settingsActivity, string);
                BaseViewModel viewModel = settingsActivity.getViewModel();
                UserResponse userResponse = (UserResponse) apiResult.data;
                User user = null;
                if (userResponse != null) {
                    UserResponseResponseData responseData = userResponse.responseData;
                    if (responseData != null) {
                        user = responseData.user;
                    }
                }
                viewModel.saveUser(user);
                // On the main thread setValue updates the value at once, so the getValue calls
                // below read the freshly loaded user.
                settingsActivity.getViewModel().getUserLiveData().setValue(settingsActivity.getViewModel().loadUser());
                User value = (User) settingsActivity.getViewModel().getUserLiveData().getValue();
                String timeZone = value != null ? value.timeZone : null;
                // The format is applied only when timeZone is non-empty. With a null or empty
                // zone, DateUtils keeps whatever format it had before.
                if (timeZone != null && timeZone.length() != 0) {
                    // A time format flag of "0" selects the 12-hour clock
                    boolean twelveHourClock = false;
                    User value2 = (User) settingsActivity.getViewModel().getUserLiveData().getValue();
                    if (value2 != null) {
                        String timeFormatFlag = value2.timeFormatFlag;
                        // Any flag other than "0", including null, gives the 24-hour pattern. For
                        // example, flag "1" gives "HH:mm", while flag "0" gives "hh:mm aa".
                        if (timeFormatFlag != null && StringsKt.equals(timeFormatFlag, "0", true)) {
                            twelveHourClock = true;
                        }
                    }
                    DateUtils.INSTANCE.setTimeFormat(twelveHourClock ? "hh:mm aa" : "HH:mm");
                }
                // Returning here keeps the success path out of the error handling that follows.
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            UserResponse errorResponse = (UserResponse) apiResult.data;
            // -1 stands in for a missing response code, and msg_error_api_call supplies the text
            // when the response has no message.
            int responseCode2 = -1;
            if (errorResponse != null) {
                Integer errorCode = errorResponse.responseCode;
                if (errorCode != null) {
                    responseCode2 = errorCode;
                }
            }
            String message = errorResponse != null ? errorResponse.responseMessage : null;
            if (message == null) {
                message = settingsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(settingsActivity, responseCode2, message);
        } else {
            // When there is no data, the result's stored exception is handed to the activity's own
            // handler.
            Exception exc = apiResult.error;
            settingsActivity.handleApiError(exc);
        }
    }

    public SettingsUpdateObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
