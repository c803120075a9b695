/*
 * Handles the result of the welcome screen's sign-in request, and treats response codes 200 and
 * 401 as success. On success it stores session values in the view model's preferences, saves the
 * user and starts observing notifications. It then either opens HomeActivity directly or, for
 * company and individual accounts, hands off to SetupDetailObserver, which opens HomeActivity once
 * setup details arrive. Every other outcome closes the shared progress dialog in
 * LoadingDialogManager and reports the error. On the setup-details path the dialog is left open
 * until SetupDetailObserver closes it.
 */
package app.apple.signin;

import android.app.Dialog;
import android.content.Intent;

import com.velrevo.model.UserResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

public final class AuthResponseObserver implements Observer {
    public final WelcomeScreenActivity welcomeActivity;

    public AuthResponseObserver(WelcomeScreenActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final void onChanged(Object t) {
        ApiResult<UserResponse> result = (ApiResult<UserResponse>) t;
        WelcomeScreenActivity.Companion companion = WelcomeScreenActivity.Companion;
        // Non-null data means the server sent a body. When data is null, control skips to the
        // error path at the end, which uses result.error.
        if (result.data != null) {
            UserResponse response = (UserResponse) result.data;
            // Any code other than 200 or 401 counts as an error, including a null code. For
            // example, code 500 with no message calls handleApiError with 500 and the generic
            // msg_error_api_call text. A null code is passed as -1.
            if (!((response.responseCode != null && response.responseCode == 200) || (response.responseCode != null && response.responseCode == 401))) {
                Dialog dialog = LoadingDialogManager.progressDialog;
                // The static field is cleared after dismissing, so later checks find no dialog and
                // do not dismiss it twice.
                if (dialog != null && dialog.isShowing()) {
                    Dialog progressDialog = LoadingDialogManager.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    LoadingDialogManager.progressDialog = null;
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                int code = -1;
                if (response.responseCode != null) {
                    code = response.responseCode;
                }
                String string = response.responseMessage;
                if (string == null) {
                    string = this.welcomeActivity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(this.welcomeActivity, code, string);
                return;
            }
            // A guest_user analytics event is logged on every successful sign-in here, whatever
            // the account type.
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "guest_user", null);
            PreferenceUtils.save(this.welcomeActivity.getViewModel().getPreferences(), "is_login", Boolean.TRUE);
            PreferenceUtils.save(this.welcomeActivity.getViewModel().getPreferences(), "service_category", Boolean.TRUE);
            // A missing response data, user or token saves an empty token string rather than null.
            PreferenceUtils.save(this.welcomeActivity.getViewModel().getPreferences(), "user_authentication_token", (response.responseData == null || response.responseData.user == null || response.responseData.user.authenticationToken == null) ? "" : response.responseData.user.authenticationToken);
            PreferenceUtils.save(this.welcomeActivity.getViewModel().getPreferences(), "setup_step", -1);
            // jobStepSetting is saved as null when the response carries no user.
            PreferenceUtils.save(this.welcomeActivity.getViewModel().getPreferences(), "job_step_setting", response.responseData == null ? null : response.responseData.user == null ? null : response.responseData.user.jobStepSetting);
            // The language code falls back to "en" when none is returned.
            PreferenceUtils.save(this.welcomeActivity.getViewModel().getPreferences(), "current_language_code", (response.responseData == null || response.responseData.user == null || response.responseData.user.languageCode == null) ? "en" : response.responseData.user.languageCode);
            BaseViewModel viewModel = this.welcomeActivity.getViewModel();
            // saveUser receives null when the response has no responseData or no user.
            viewModel.saveUser(response.responseData == null ? null : response.responseData.user);
            this.welcomeActivity.logScreenEvent(EventNames.INSTANCE.getLogIn().getValue());
            // Attaching the no-op EmptyAuthObserver makes the notifications LiveData active for
            // the activity's lifecycle without acting on its values.
            this.welcomeActivity.getViewModel().getNotifications().observe(this.welcomeActivity, EmptyAuthObserver.INSTANCE);

            // Only company and individual accounts load their setup details before going home
            if (!(response.responseData != null && response.responseData.user != null && response.responseData.user.accountType != null && response.responseData.user.accountType.equals("company"))) {
                if (!(response.responseData != null && response.responseData.user != null && response.responseData.user.accountType != null && response.responseData.user.accountType.equals("individual"))) {
                    // This point is reached when accountType is null or is neither "company" nor
                    // "individual". No further request follows, so the dialog is closed here.
                    Intent intent;
                    Dialog progressDialog2 = LoadingDialogManager.progressDialog;
                    if (progressDialog2 != null && progressDialog2.isShowing()) {
                        Dialog progressDialog3 = LoadingDialogManager.progressDialog;
                        if (progressDialog3 != null) {
                            progressDialog3.dismiss();
                        }
                        LoadingDialogManager.progressDialog = null;
                    }
                    intent = new Intent(this.welcomeActivity, HomeActivity.class);

                    // HomeActivity gets is_from set to 1, the same extra that SetupDetailObserver
                    // sends, so both sign-in routes arrive the same way.
                    intent.putExtra("is_from", 1);
                    this.welcomeActivity.startActivity(intent);
                    // finishAffinity closes the welcome activity and the activities below it in
                    // the task, so Back from HomeActivity does not return to sign-in.
                    this.welcomeActivity.finishAffinity();
                    return;
                }
            }
            // Company and individual accounts fetch their setup details next. The progress dialog
            // stays open, and SetupDetailObserver dismisses it and navigates home whatever the
            // result.
            this.welcomeActivity.getViewModel().fetchSetupDetails().observe(this.welcomeActivity, new SetupDetailObserver(this.welcomeActivity));
            return;
        }
        Dialog dialog2 = LoadingDialogManager.progressDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            Dialog progressDialog4 = LoadingDialogManager.progressDialog;
            if (progressDialog4 != null) {
                progressDialog4.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // The activity's own handleApiError takes the ApiResult error, not a response code and
        // message.
        this.welcomeActivity.handleApiError(result.error);
    }
}
