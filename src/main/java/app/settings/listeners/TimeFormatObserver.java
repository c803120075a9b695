/*
 * Handles the result of the time format update for SettingsFragment and first closes the shared
 * progress dialog. On code 200 it shows a confirmation toast and saves the returned user. It then
 * publishes loadUser's value to the user LiveData and, if that user has a non-empty timeFormat,
 * sets DateUtils' pattern from timeFormatCode. Other codes go to AppUtils.handleApiError with the
 * fragment's context, and a result with no body goes to showErrorMessage.
 */
package app.settings.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;

import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimeFormatObserver implements Observer {

    public final SettingsFragment fragment;

    /**
     * @param fragment the fragment that receives the result
     */
    public TimeFormatObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This method handles the callback for changes to the observed LiveData.
     * It's responsible for processing the result of a time format update profile operation, providing appropriate feedback, and ensuring related data is updated.
     *
     * @param result The result of the time format update profile operation, wrapped in an ApiResult object.
     */
    @Override
    public final void onChanged(Object result) {
        SettingsFragment this_ = fragment;

        ApiResult<UserResponse> result1 = (ApiResult<UserResponse>) result;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        // The static field is cleared only while the dialog is showing.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }

            LoadingDialogManager.progressDialog = null;
        }

        if (result1.data != null) {
            Integer valueOf = ((UserResponse) result1.data).responseCode;
            if (valueOf != null && valueOf == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the result arrives.
                Context requireContext = this_.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                String string = this_.getString(R.string.msg_time_format_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_time_format_updated)");
                appUtils.showToast(requireContext, string);

                // saveUser receives null when responseData or its user is missing.
                this_.getViewModel().saveUser(result1.data == null ? null : ((UserResponse) result1.data).responseData == null ? null : ((UserResponse) result1.data).responseData.user);
                // The LiveData is filled from loadUser rather than from the response, and saveUser
                // runs before it is read.
                this_.getViewModel().getUserLiveData().setValue(this_.getViewModel().loadUser());

                User user = (User) this_.getViewModel().getUserLiveData().getValue();
                String timeFormat = user == null ? null : user.timeFormat;
                // A null or empty timeFormat leaves DateUtils' existing pattern unchanged; the
                // check reads timeFormat, but the choice below reads timeFormatCode.
                if (timeFormat != null && timeFormat.length() != 0) {
                    // a time format code of "0" selects the 12-hour clock
                    User currentUser = (User) this_.getViewModel().getUserLiveData().getValue();
                    // Example: a code of "0" gives "hh:mm aa", shown as 02:30 PM, while "1", a
                    // null code or no user gives "HH:mm", shown as 14:30.
                    boolean twelveHour = currentUser != null && currentUser.timeFormatCode != null
                            && StringsKt.equals(currentUser.timeFormatCode, "0", true);
                    DateUtils.INSTANCE.setTimeFormat(twelveHour ? "hh:mm aa" : "HH:mm");
                }
            } else {
                AppUtils appUtils2 = AppUtils.INSTANCE;
                Context requireContext2 = this_.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // A null code reaches this branch and is reported as -1; other codes such as 500
                // pass through unchanged.
                int errorCode = -1;
                if (((UserResponse) result1.data) != null && ((UserResponse) result1.data).responseCode != null) {
                    errorCode = ((UserResponse) result1.data).responseCode;
                }

                String responseMessage = ((UserResponse) result1.data) == null ? null : ((UserResponse) result1.data).responseMessage;
                if (responseMessage == null) {
                    String string2 = this_.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_error_api_call)");
                    responseMessage = string2;
                }

                // The error handler receives the fragment's context, not the fragment itself.
                appUtils2.handleApiError(requireContext2, errorCode, responseMessage);
            }
        } else {
            Exception error = result1.error;
            SettingsFragment.Companion companion = SettingsFragment.Companion;
            // A result with no body hands its error to the fragment's own message display.
            this_.showErrorMessage(error);
        }
    }
}
