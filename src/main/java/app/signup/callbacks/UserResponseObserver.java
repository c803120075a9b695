/*
 * Handles the registration API result by first closing any shared loading dialog and then
 * branching on the response. A 200 response carrying a user logs completion analytics, stores the
 * user, auth token and a JSON profile, resets the setup flags, and opens account setup. A 200
 * without a user, or any other code, logs an API error event and shows an error. A missing payload
 * hands the result's error to the activity.
 */
package app.signup.callbacks;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;

import analytics.core.Analytics;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import kotlin.Lazy;

import org.json.JSONObject;

/**
 * Observer to handle user registration API responses
 */
public final class UserResponseObserver implements Observer {
    public final RegistrationActivity registrationActivity;

    @Override
    public final void onChanged(Object value) {
        // The try lets the checked JSONException from JSONObject.put escape onChanged, which
        // cannot declare it.
        try {
            RegistrationActivity activity = this.registrationActivity;
            ApiResult apiResult = (ApiResult) value;

            // The progress dialog lives in a static field, and it is dismissed and cleared only
            // when it is currently showing.
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog current = LoadingDialogManager.progressDialog;
                if (current != null) {
                    current.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }

            // A null payload means the call returned no response and goes to the error path at the
            // bottom.
            UserResponse response = (UserResponse) apiResult.data;
            if (response != null) {
                Integer responseCode = response.responseCode;
                if (responseCode != null && responseCode == 200) {
                    // Success case
                    Lazy<String> completeEvent = RegistrationActivity.Companion.getCompleteEvent();
                    app.extensions.Analytics.logEvent(Analytics.instance, completeEvent.getValue(), null);
                    activity.logAppEvent(completeEvent.getValue());
                    activity.logScreenEvent(EventNames.INSTANCE.getAccountRegistration().getValue());

                    UserResponseResponseData responseData = response.responseData;
                    User user = responseData != null ? responseData.user : null;
                    // A 200 response counts as success only when it includes a user; otherwise it
                    // is reported like an API error.
                    if (user != null) {
                        // Save user data
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_job_sync", Boolean.FALSE);
                        activity.getViewModel().saveUser(user);
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_new_user", responseData.isNewUser);
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "user_authentication_token", user.authToken);

                        // Set up profile
                        String languageId = user.languageCode;
                        // A user whose languageCode is null gets getLanguage()'s value, both here
                        // and for current_language_code below.
                        if (languageId == null) {
                            languageId = activity.getViewModel().getLanguage();
                        }
                        activity.getViewModel().getProfile().languageId = languageId;
                        // A null name becomes an empty string.
                        String userName = activity.getViewModel().getFirstNameData().getValue();
                        if (userName == null) {
                            userName = "";
                        }
                        activity.getViewModel().getProfile().userName = userName;
                        String email = user.email;
                        activity.getViewModel().getProfile().email = email != null ? email : "";

                        // Gson serializes the profile after its language, name and email are
                        // filled, so the stored JSON includes them.
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "profile_setup_data",
                                new Gson().toJson(activity.getViewModel().getProfile()));

                        String languageCode = user.languageCode;
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "current_language_code",
                                languageCode == null ? activity.getViewModel().getLanguage() : languageCode);

                        // setup_step -1 and is_steps_completed false reset setup progress, while
                        // is_login and is_fresh_registered mark a new signed-in registration.
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "setup_step", -1);
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_login", Boolean.TRUE);
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_fresh_registered", Boolean.TRUE);
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_steps_completed", Boolean.FALSE);

                        // Navigate to setup account activity
                        Intent intent = new Intent(activity, SetupAccountActivity.class);
                        intent.putExtra("email_id", user.email);
                        activity.startActivity(intent);
                        activity.finishAffinity();
                    } else {
                        // Error case
                        JSONObject object = new JSONObject();
                        String responseMessage = response.responseMessage;
                        object.put("error", responseMessage != null ? responseMessage : "");
                        app.extensions.Analytics.logEvent(Analytics.instance, RegistrationActivity.Companion.getApiErrorEvent().getValue(), object);
                        // A missing code becomes -1 and a missing message becomes the generic API
                        // error string before AppUtils handles them.
                        int code = -1;
                        if (response.responseCode != null) {
                            code = response.responseCode;
                        }
                        String message = response.responseMessage;
                        if (message == null) {
                            message = activity.getString(R.string.msg_error_api_call);
                        }
                        AppUtils.INSTANCE.handleApiError(activity, code, message);
                    }
                } else {
                    // API error case
                    JSONObject object = new JSONObject();
                    String responseMessage = response.responseMessage;
                    object.put("error", responseMessage != null ? responseMessage : "");
                    app.extensions.Analytics.logEvent(Analytics.instance, RegistrationActivity.Companion.getApiErrorEvent().getValue(), object);

                    // Show error dialog
                    String message = response.responseMessage;
                    if (message == null) {
                        message = activity.getString(R.string.msg_error_api_call);
                    }
                    // Non-200 responses show a dialog titled with the app name and then move focus
                    // to the email input.
                    AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), message, false);

                    // Focus on email field
                    activity.binding.emailInput.requestFocus();
                }
            } else {
                // No response data
                JSONObject object = new JSONObject();
                // With no payload the error event carries an empty message, and the result's error
                // object goes to the activity's own handler.
                object.put("error", "");
                app.extensions.Analytics.logEvent(Analytics.instance, RegistrationActivity.Companion.getApiErrorEvent().getValue(), object);
                activity.handleApiError(apiResult.error);
            }
        } catch (Throwable thrown) {
            // rethrow itself throws the original throwable; throwing its return value only
            // satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    public UserResponseObserver(RegistrationActivity registrationActivity) {
        this.registrationActivity = registrationActivity;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
