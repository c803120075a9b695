/*
 * Handles the user response after login. When a body is present, it copies user flags and profile
 * fields into the view model's preferences, filling gaps with defaults, and then hands the
 * response to the activity's handleLoginResponse. When the body is missing, it closes the shared
 * loading dialog, signs out of the Google client and reports the error. The is_new_user and
 * is_fc_setup_pending keys written here are the ones LoginSuccessObserver reads to choose between
 * setup and home.
 */
package app.apple.signin;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.login.ui.LoginActivity;

import androidx.lifecycle.Observer;

import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import app.network.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class UserResponseObserver implements Observer {
    public final LoginActivity activity;

    @Override // Observer
    public final void onChanged(Object value) {
        LoginActivity loginActivity = this.activity;
        ApiResult apiResult = (ApiResult) value;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // Only a null body counts as failure here; the response's own code is not checked before
        // the values are stored.
        UserResponse data = (UserResponse) apiResult.data;
        if (data != null) {
            SharedPreferences preferences = loginActivity.getViewModel().getPreferences();
            UserResponseResponseData responseData = data.responseData;
            // isNewUser is saved as received; a missing responseData passes null, and how that is
            // stored depends on PreferenceUtils.
            PreferenceUtils.save(preferences, "is_new_user", responseData == null ? null : responseData.isNewUser);
            SharedPreferences preferences2 = loginActivity.getViewModel().getPreferences();
            UserResponse data2 = (UserResponse) apiResult.data;
            // Industries, business size and features each default to an empty string when any link
            // from the body to the field is null, so the saved value is never null.
            String industries = "";
            if (data2 != null) {
                UserResponseResponseData responseData2 = data2.responseData;
                if (responseData2 != null) {
                    User user = responseData2.user;
                    if (user != null) {
                        industries = user.industries;
                        if (industries == null) {
                            industries = "";
                        }
                    }
                }
            }
            PreferenceUtils.save(preferences2, "saved_industries", industries);
            SharedPreferences preferences3 = loginActivity.getViewModel().getPreferences();
            UserResponse data3 = (UserResponse) apiResult.data;
            String businessSize = "";
            if (data3 != null) {
                UserResponseResponseData responseData3 = data3.responseData;
                if (responseData3 != null) {
                    User user2 = responseData3.user;
                    if (user2 != null) {
                        businessSize = user2.businessSize;
                        if (businessSize == null) {
                            businessSize = "";
                        }
                    }
                }
            }
            PreferenceUtils.save(preferences3, "saved_business_size", businessSize);
            SharedPreferences preferences4 = loginActivity.getViewModel().getPreferences();
            UserResponse data4 = (UserResponse) apiResult.data;
            String features = "";
            if (data4 != null) {
                UserResponseResponseData responseData4 = data4.responseData;
                if (responseData4 != null) {
                    User user3 = responseData4.user;
                    if (user3 != null && user3.features != null) {
                        features = user3.features;
                    }
                }
            }
            PreferenceUtils.save(preferences4, "saved_features", features);
            SharedPreferences preferences5 = loginActivity.getViewModel().getPreferences();
            UserResponse data5 = (UserResponse) apiResult.data;
            // Setup pending defaults to true when the flag or any object above it is missing,
            // matching the true default LoginSuccessObserver uses when reading it.
            boolean setupPending = true;
            if (data5 != null) {
                UserResponseResponseData responseData5 = data5.responseData;
                if (responseData5 != null) {
                    User user4 = responseData5.user;
                    if (user4 != null) {
                        Boolean isFcSetupPending = user4.fcSetupPending;
                        if (isFcSetupPending != null) {
                            setupPending = isFcSetupPending.booleanValue();
                        }
                    }
                }
            }
            PreferenceUtils.save(preferences5, "is_fc_setup_pending", Boolean.valueOf(setupPending));
            // All preferences are written before this call, so anything it triggers reads the new
            // values.
            loginActivity.handleLoginResponse(data);
            return;
        }
        // The loading dialog is closed only on this failure path; on success it is not closed
        // here.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        GoogleSignInClient googleSignInClient = loginActivity.googleSignInClient;
        if (googleSignInClient != null) {
            // Signing out drops the cached Google account, so the next Google sign-in attempt
            // starts without it.
            googleSignInClient.signOut();
        }
        loginActivity.handleApiError(apiResult.error);
    }

    public UserResponseObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
