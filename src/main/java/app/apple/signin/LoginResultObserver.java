/*
 * Handles the result of the email login request on LoginActivity. Codes 200 and 401 count as
 * success: the user's industries, business size, features and setup flags are saved to
 * preferences, and the email is kept in a second preference store. The response is then passed to
 * the activity's handleLoginResponse. Code 204 offers sign-up through a yes/no dialog, other codes
 * report the server message through AppUtils, and a missing body passes result.error to the
 * activity. Each failure branch first closes the shared progress dialog; the success branch does
 * not close it here.
 */
package app.apple.signin;

import android.app.Dialog;

import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.login.ui.LoginActivity;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

public final class LoginResultObserver implements Observer {

    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t){
        ApiResult<UserResponse> result = (ApiResult<UserResponse>) t;

        // The toggle is set to true before any branch, so this happens on success and failure
        // alike.
        activity.getViewModel().getToggle().setValue(Boolean.TRUE);

        // Null data means no response body arrived; that case is handled at the end with
        // result.error.
        if (result.data != null) {


            if ((result.data != null && ((UserResponse) result.data).responseCode != null && ((UserResponse) result.data).responseCode == 200) || (result.data != null && ((UserResponse) result.data).responseCode != null && ((UserResponse) result.data).responseCode == 401)) {
                if (result.data != null) {
                    UserResponseResponseData responseData = ((UserResponse) result.data).responseData;
                    // is_new_user is saved as null when responseData is absent.
                    PreferenceUtils.save(this.activity.getViewModel().getPreferences(), "is_new_user", responseData == null ? null : responseData.isNewUser);


                    // Missing industries, business size or features are saved as empty strings,
                    // never null.
                    PreferenceUtils.save(this.activity.getViewModel().getPreferences(), "saved_industries", (responseData == null || responseData.user == null || responseData.user.industries == null) ? "" : responseData.user.industries);
                    PreferenceUtils.save(this.activity.getViewModel().getPreferences(), "saved_business_size", (responseData == null || responseData.user == null || responseData.user.businessSize == null) ? "" : responseData.user.businessSize);
                    PreferenceUtils.save(this.activity.getViewModel().getPreferences(), "saved_features", (responseData == null || responseData.user == null || responseData.user.features == null) ? "" : responseData.user.features);
                    // fcSetupPending is saved as false when the user or the flag is missing.
                    PreferenceUtils.save(this.activity.getViewModel().getPreferences(), "is_fc_setup_pending", Boolean.valueOf((responseData == null || responseData.user == null || responseData.user.fcSetupPending == null) ? false : responseData.user.fcSetupPending));


                    // The email comes from the view model's email LiveData and goes to
                    // getOtherPrefs, not to the getPreferences store used above.
                    PreferenceUtils.save(this.activity.getViewModel().getOtherPrefs(), "remember_login_email", activity.getViewModel().getEmail().getValue());
                    // No password is kept, "Remember me" or not: stored as plain text it could be read from the app's data.
                    PreferenceUtils.save(this.activity.getViewModel().getOtherPrefs(), "remember_login_password", "");
                    LoginActivity loginActivity = this.activity;
                    // handleLoginResponse receives the whole response, so it must handle both code
                    // 200 and code 401.
                    loginActivity.handleLoginResponse((UserResponse) result.data);
                } else {
                    Dialog dialog = LoadingDialogManager.progressDialog;
                    // As in the other branches, the static dialog field is nulled after
                    // dismissing, so the next check sees no dialog.
                    if (dialog != null && dialog.isShowing()) {
                        Dialog progressDialog = LoadingDialogManager.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LoadingDialogManager.progressDialog = null;
                    }
                    AppUtils.INSTANCE.showOkDialog2(this.activity, this.activity.getString(R.string.app_name), this.activity.getString(R.string.msg_error_api_call), false);
                }
            } else if ((result.data != null && ((UserResponse) result.data).responseCode != null && ((UserResponse) result.data).responseCode == 204)) {
                // No account for this email: offer to sign up
                Dialog dialog = LoadingDialogManager.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog progressDialog = LoadingDialogManager.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    LoadingDialogManager.progressDialog = null;
                }

                // The dialog's buttons read Sign up and No. LoginVerifyHandler receives the user's
                // choice and acts on it for this activity.
                AppUtils.INSTANCE.showYesNoDialogWithCallback(this.activity, this.activity.getString(R.string.app_name), this.activity.getString(R.string.msg_email_not_exist), this.activity.getString(R.string.lbl_sign_up), this.activity.getString(R.string.btn_no), false, new LoginVerifyHandler(this.activity));
            } else {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    Dialog progressDialog2 = LoadingDialogManager.progressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                    }

                    LoadingDialogManager.progressDialog = null;
                }

                AppUtils appUtils = AppUtils.INSTANCE;
                // A null code is reported as -1, and a null message falls back to
                // msg_error_api_call. For example, code 400 with message "Invalid" calls
                // handleApiError with 400 and "Invalid".
                int code = -1;
                if (result.data != null && ((UserResponse) result.data).responseCode != null) {
                    code = ((UserResponse) result.data).responseCode;
                }
                String message = null;
                if (result.data != null) {
                    message = ((UserResponse) result.data).responseMessage;
                }
                if (message == null) {
                    message = this.activity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(this.activity, code, message);
            }
        } else {
            Dialog dialog3 = LoadingDialogManager.progressDialog;
            if (dialog3 != null && dialog3.isShowing()) {
                Dialog progressDialog3 = LoadingDialogManager.progressDialog;
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
            // The activity's own handleApiError takes the transport error carried in the
            // ApiResult.
            this.activity.handleApiError(result.error);
        }
    }
}
