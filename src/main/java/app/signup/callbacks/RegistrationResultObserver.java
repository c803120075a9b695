/*
 * Handles the result of a sign-in request made from a RegistrationActivity, delivered through an
 * androidx Observer. Each update first closes the shared progress dialog in LoadingDialogManager.
 * It then branches on whether the ApiResult carries data and whether the response code is 200.
 * Failures log an analytics error event, sign out of the Google client and pass either the code
 * and message or the raw error to the activity's error handling. A success stores the token and
 * profile fields in the view model's preferences, then routes by whether the locally stored user
 * is a guest and by the returned account type.
 */
package app.signup.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;

import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import app.util2.EventNames;
import app.base.BaseViewModel;
import app.network.callback.NotificationRepository;
import app.network.callback.SettingsRepository;
import app.network.result.ApiResult;

import analytics.core.Analytics;

import org.json.JSONObject;

public final class RegistrationResultObserver implements Observer {

    /**
     * Every branch below reads the view model, preferences, Google client and navigation methods
     * through this activity.
     */
    public final RegistrationActivity activity;

    public RegistrationResultObserver(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any throwable from the body, including a failed cast or a JSONException, leaves
        // onChanged with its original type through sneakyThrow.
        try {
            RegistrationActivity same = this.activity;
            ApiResult result = (ApiResult) obj;
            // The dialog is a static reference shared across screens, so it is cleared to null
            // after dismissal and a later update skips the dismiss.
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
            // Non-null data means the server sent a body, which is judged by its own response
            // code. Null data goes to the final else branch and uses result.error instead.
            if (result.data != null) {
                UserResponse response = (UserResponse) result.data;
                Integer num = response.responseCode;
                boolean isSuccess = num != null && num.intValue() == 200;
                // Only code 200 continues as a completed sign-in.
                if (!isSuccess) {
                    // For a body with an error code, the server message goes into the analytics
                    // payload under error_social_api, or an empty string when the message is null.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("error_social_api", response.responseMessage != null ? response.responseMessage : "");
                    app.extensions.Analytics.logEvent(Analytics.instance, RegistrationActivity.Companion.getApiErrorEvent().getValue(), jSONObject);
                    // Signing out of the Google client drops the account picked for this failed
                    // attempt.
                    GoogleSignInClient googleSignInClient = same.googleSignInClient;
                    if (googleSignInClient != null) {
                        googleSignInClient.signOut();
                    }
                    // A missing code is reported as -1. For example, a body with code 401 and a
                    // null message reports 401 with the msg_error_api_call text.
                    int code = -1;
                    if (response.responseCode != null) {
                        code = response.responseCode;
                    }
                    String message = response.responseMessage;
                    if (message == null) {
                        message = same.getString(R.string.msg_error_api_call);
                    }
                    AppUtils.INSTANCE.handleApiError(same, code, message);
                    return;
                }
                // Completion is logged twice: once to the shared analytics instance and once
                // through the activity's own app-event logging.
                app.extensions.Analytics.logEvent(Analytics.instance, RegistrationActivity.Companion.getCompleteEvent().getValue(), null);
                same.logAppEvent(RegistrationActivity.Companion.getCompleteEvent().getValue());
                UserResponseResponseData responseData = response.responseData;
                User responseUser = responseData != null ? responseData.user : null;
                // The stored user is read before saveUser overwrites it, so the guest check sees
                // the account that was active before this response. A guest goes to business
                // profile update, and anyone else takes the login path.
                User currentUser = same.getViewModel().loadUser();
                if (currentUser != null && app.extensions.Analytics.isGuestUser(currentUser)) {
                    // Unlike the login path, the guest path writes no is_login or service_category
                    // flag. It also saves the language code exactly as returned, which may be
                    // null.
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "setup_step", -1);
                    SharedPreferences e = same.getViewModel().getPreferences();
                    String token = responseUser != null ? responseUser.authenticationToken : null;
                    PreferenceUtils.save(e, "user_authentication_token", token != null ? token : "");
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "job_step_setting", responseUser != null ? responseUser.jobStepSetting : null);
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "current_language_code", responseUser != null ? responseUser.languageCode : null);
                    same.getViewModel().saveUser(responseUser);
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "is_new_user", responseData != null ? responseData.isNewUser : null);
                    SharedPreferences e2 = same.getViewModel().getPreferences();
                    // A null user and a null field both become an empty string. str is also the
                    // default for features, so it stays empty until features replaces it.
                    String str = "";
                    String str2 = responseUser != null ? responseUser.industries : str;
                    if (str2 == null) {
                        str2 = str;
                    }
                    PreferenceUtils.save(e2, "saved_industries", str2);
                    SharedPreferences e3 = same.getViewModel().getPreferences();
                    String str3 = responseUser != null ? responseUser.businessSize : str;
                    if (str3 == null) {
                        str3 = str;
                    }
                    PreferenceUtils.save(e3, "saved_business_size", str3);
                    SharedPreferences e4 = same.getViewModel().getPreferences();
                    if (responseUser != null) {
                        if (responseUser.features != null) {
                            str = responseUser.features;
                        }
                    }
                    PreferenceUtils.save(e4, "saved_features", str);
                    SharedPreferences e5 = same.getViewModel().getPreferences();
                    Boolean bool = responseUser != null ? responseUser.fcSetupPending : null;
                    // A missing fcSetupPending is stored as true on both paths.
                    PreferenceUtils.save(e5, "is_fc_setup_pending", Boolean.valueOf(bool != null ? bool.booleanValue() : true));
                    same.startActivity(new Intent(same, BusinessProfileUpdateActivity.class));
                    // RESULT_OK goes to the activity that started this one, and the new screen is
                    // started before this one finishes.
                    same.setResult(Activity.RESULT_OK);
                    same.finish();
                } else {
                    // Only the login path marks is_login and service_category as true.
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "is_login", Boolean.TRUE);
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "service_category", Boolean.TRUE);
                    SharedPreferences e6 = same.getViewModel().getPreferences();
                    String token = responseUser != null ? responseUser.authenticationToken : null;
                    PreferenceUtils.save(e6, "user_authentication_token", token != null ? token : "");
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "setup_step", -1);
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "job_step_setting", responseUser != null ? responseUser.jobStepSetting : null);
                    SharedPreferences e7 = same.getViewModel().getPreferences();
                    String languageCode = responseUser != null ? responseUser.languageCode : null;
                    // Here the language falls back to "en" when the response has none.
                    PreferenceUtils.save(e7, "current_language_code", languageCode != null ? languageCode : "en");
                    // This is the same user object as responseUser, re-read from responseData.
                    same.getViewModel().saveUser(responseData == null ? null : responseData.user);
                    PreferenceUtils.save(same.getViewModel().getPreferences(), "is_new_user", responseData != null ? responseData.isNewUser : null);
                    SharedPreferences e8 = same.getViewModel().getPreferences();
                    String str4 = "";
                    String str5 = responseUser != null ? responseUser.industries : str4;
                    if (str5 == null) {
                        str5 = str4;
                    }
                    PreferenceUtils.save(e8, "saved_industries", str5);
                    SharedPreferences e9 = same.getViewModel().getPreferences();
                    String str6 = responseUser != null ? responseUser.businessSize : str4;
                    if (str6 == null) {
                        str6 = str4;
                    }
                    PreferenceUtils.save(e9, "saved_business_size", str6);
                    SharedPreferences e10 = same.getViewModel().getPreferences();
                    String str7 = responseUser != null ? responseUser.features : str4;
                    if (str7 == null) {
                        str7 = str4;
                    }
                    PreferenceUtils.save(e10, "saved_features", str7);
                    SharedPreferences e11 = same.getViewModel().getPreferences();
                    Boolean bool2 = responseUser != null ? responseUser.fcSetupPending : null;
                    PreferenceUtils.save(e11, "is_fc_setup_pending", Boolean.valueOf(bool2 != null ? bool2.booleanValue() : true));
                    same.logScreenEvent(EventNames.INSTANCE.getLogIn().getValue());
                    BaseViewModel viewModel = same.getViewModel();
                    NotificationRepository notificationRepository = MyBaseApp.getInstance().getNotificationRepository();
                    // The token is read back from preferences, so it is the one just saved.
                    // Notifications newer than notification_timestamp (0 if never stored) are
                    // requested. NoOpObserver ignores the result and is bound to this activity's
                    // lifecycle.
                    String savedToken = viewModel.getPreferences().getString("user_authentication_token", "");
                    notificationRepository.getNotifications(savedToken == null ? "" : savedToken, viewModel.getPreferences().getLong("notification_timestamp", 0L)).observe(same, NoOpObserver.instance);
                    String accountType = responseUser != null ? responseUser.accountType : null;
                    // Only "company" and "individual" reach the job setup fetch. For example,
                    // "company" fails the first negated test and skips to the fetch. A null or any
                    // other value opens HomeActivity with is_from 1 and clears the task with
                    // finishAffinity.
                    if (!"company".equals(accountType)) {
                        if (!"individual".equals(accountType)) {
                            Intent intent = new Intent(same, HomeActivity.class);
                            intent.putExtra("is_from", 1);
                            same.startActivity(intent);
                            same.finishAffinity();
                            return;
                        }
                    }
                    BaseViewModel settingsViewModel = same.getViewModel();
                    SettingsRepository settingsRepository = new SettingsRepository();
                    String settingsToken = settingsViewModel.getPreferences().getString("user_authentication_token", "");
                    // For these account types, SetupDetailsObserver, which receives the job setup
                    // result, handles what happens next. This activity is not finished here.
                    settingsRepository.fetchJobSetup(settingsToken != null ? settingsToken : "").observe(same, new SetupDetailsObserver(same));
                }
            } else {
                // When there is no body, the error event is still logged and the Google client
                // signed out, and the activity's handler receives result.error.
                JSONObject jSONObject2 = new JSONObject();
                UserResponse failedResponse = (UserResponse) result.data;
                jSONObject2.put("error_social_api", failedResponse != null && failedResponse.responseMessage != null ? failedResponse.responseMessage : "");
                app.extensions.Analytics.logEvent(Analytics.instance, RegistrationActivity.Companion.getApiErrorEvent().getValue(), jSONObject2);
                GoogleSignInClient googleSignInClient2 = same.googleSignInClient;
                if (googleSignInClient2 != null) {
                    googleSignInClient2.signOut();
                }
                same.handleApiError(result.error);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSONException from JSONObject.put without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
