/*
 * Handles the API result of a date format update in the settings fragment. It first closes the
 * shared loading dialog. On a 200 response it shows a confirmation toast, saves the returned user
 * through the view model, reloads the stored user into the user LiveData and, if that user has a
 * non-empty date format, makes DateUtils use it. Any other response code goes to
 * AppUtils.handleApiError with the code and message. A result without data shows its error through
 * the fragment.
 */
package app.settings.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.LoadingDialogManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the date format update response.
 * Dismisses the progress dialog, stores the returned user
 * and applies its date format.
 */
public final class ProfileFragmentUserObserver implements Observer {
    /**
     * Fragment that supplies the context, strings and view model for every branch.
     */
    public final SettingsFragment fragment;

    public ProfileFragmentUserObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object result) {
        ApiResult apiResult = (ApiResult) result;
        SettingsFragment profileFragment = fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // The static dialog is dismissed and cleared only while it is showing, and this happens
        // before any branch, so it closes on every outcome.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }

        Object data = apiResult.data;
        if (data != null) {
            UserResponse userResponse = (UserResponse) data;
            // A null responseCode is handled like any code other than 200.
            if (userResponse.responseCode != null && userResponse.responseCode.intValue() == 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                // requireContext throws if the fragment is not attached, so this observer expects
                // to run only while the fragment is attached.
                Context requireContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String string = profileFragment.getString(R.string.msg_date_format_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_date_format_updated)");
                appUtils.showToast(requireContext, string);

                SettingsFragment.Companion companion = SettingsFragment.Companion;
                UserResponse data2 = (UserResponse) apiResult.data;
                UserResponseResponseData responseData;
                User responseUser;
                // If responseData or its user is missing, null is what gets passed to saveUser.
                if (data2 != null && (responseData = data2.responseData) != null) {
                    responseUser = responseData.user;
                } else {
                    responseUser = null;
                }
                profileFragment.getViewModel().saveUser(responseUser);
                // The LiveData is filled from loadUser rather than straight from the response, so
                // it holds whatever storage returns after the save; setValue must run on the main
                // thread.
                profileFragment.getViewModel().getUserLiveData().setValue(profileFragment.getViewModel().loadUser());
                User user = profileFragment.getViewModel().getUserLiveData().getValue();
                String dateFormat = user == null ? null : user.dateFormat;
                // A null or empty date format leaves DateUtils on its previous format; a user
                // whose dateFormat is "dd/MM/yyyy" switches DateUtils to that pattern.
                if (dateFormat != null && dateFormat.length() != 0) {
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    User user2 = profileFragment.getViewModel().getUserLiveData().getValue();
                    String newDateFormat = user2 == null ? null : user2.dateFormat;
                    // The value is read again from the same LiveData on the same thread with no
                    // change in between, so it matches the non-empty value just checked.
                    Intrinsics.checkNotNull(newDateFormat);
                    dateUtils.setDateFormat(newDateFormat);
                }
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                Context requireContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                UserResponse data2 = (UserResponse) apiResult.data;
                // For example, code 401 is passed as 401, and a missing responseCode is passed as
                // -1.
                int errorCode = data2 != null && data2.responseCode != null ? data2.responseCode : -1;
                UserResponse data3 = (UserResponse) apiResult.data;
                String message = data3 != null ? data3.responseMessage : null;
                // When the server sent no message, the generic API-error string is shown instead.
                if (message == null) {
                    String string2 = profileFragment.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_error_api_call)");
                    message = string2;
                }
                appUtils.handleApiError(requireContext, errorCode, message);
            }
        } else {
            Exception error = apiResult.error;
            SettingsFragment.Companion companion = SettingsFragment.Companion;
            // With no data, the fragment shows the result's exception instead of going through
            // AppUtils.
            profileFragment.showErrorMessage(error);
        }
    }
}
