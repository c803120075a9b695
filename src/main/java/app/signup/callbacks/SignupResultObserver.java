/*
 * Handles the sign-up result in the same order as the sign-in observer in this package: close the
 * shared progress dialog, then check for a body and code 200. Unlike that observer, it logs no
 * analytics and never signs out of Google.
 */
package app.signup.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;
import field.service.schedule.management.software.signup.ui.VerificationActivity;

import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import app.network.result.ApiResult;

/**
 * Handles the result of a sign-up request for a RegistrationActivity. Code 200 stores the new user
 * and moves to the verification code screen, and anything else shows an error.
 */
public final class SignupResultObserver implements Observer {

    /**
     * Supplies the view model, preferences, string resources and navigation used by every branch.
     */
    public final RegistrationActivity activity;

    public SignupResultObserver(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RegistrationActivity activity = this.activity;
        ApiResult result = (ApiResult) obj;
        // The static dialog is dismissed and nulled so no later update handles it again.
        Dialog dialog = LoadingDialogManager.progressDialog;

        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // A body is judged by its response code. A null body falls through to result.error at the
        // end.
        if (result.data != null) {
            UserResponse response = (UserResponse) result.data;
            Integer num = response.responseCode;
            if (num != null && num.intValue() == 200) {
                UserResponseResponseData responseData = response.responseData;
                // Unlike the sign-in path, no is_login or setup_step is written here. Only the
                // token (the verification screen sends it) and the user and profile fields are stored.
                User user = responseData == null ? null : responseData.user;
                // A null user saves an empty token. Otherwise the user's own token is saved as
                // given.
                PreferenceUtils.save(activity.getViewModel().getPreferences(), "user_authentication_token", user != null ? user.authenticationToken : "");
                activity.getViewModel().saveUser(user);
                PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_new_user", responseData != null ? responseData.isNewUser : null);
                SharedPreferences e = activity.getViewModel().getPreferences();
                String str2 = "";
                // A null user and a null field both become an empty string. str2 is also the
                // default for features, so it stays empty until features replaces it.
                String str3 = user != null ? user.industries : str2;
                if (str3 == null) {
                    str3 = str2;
                }
                PreferenceUtils.save(e, "saved_industries", str3);
                SharedPreferences e2 = activity.getViewModel().getPreferences();
                String str4 = user != null ? user.businessSize : str2;
                if (str4 == null) {
                    str4 = str2;
                }
                PreferenceUtils.save(e2, "saved_business_size", str4);
                SharedPreferences e3 = activity.getViewModel().getPreferences();
                if (user != null) {
                    if (user.features != null) {
                        str2 = user.features;
                    }
                }
                PreferenceUtils.save(e3, "saved_features", str2);
                SharedPreferences e4 = activity.getViewModel().getPreferences();
                Boolean bool = user != null ? user.fcSetupPending : null;
                // A missing fcSetupPending is stored as true.
                PreferenceUtils.save(e4, "is_fc_setup_pending", Boolean.valueOf(bool != null ? bool.booleanValue() : true));
                activity.startActivity(new Intent(activity, VerificationActivity.class));
                // RESULT_OK goes to the activity that started this one.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            // A missing code is reported as -1. For example, code 409 with a null message reports
            // 409 with the msg_error_api_call text.
            int i = -1;
            if (response.responseCode != null) {
                i = response.responseCode;
            }
            String message = response.responseMessage;
            if (message == null) {
                message = activity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(activity, i, message);
            return;
        }
        // Reached only when the call returned no body. The activity's handler gets the raw error.
        activity.handleApiError(result.error);
    }
}
