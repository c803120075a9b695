/*
 * Saves the Firebase Cloud Messaging token from a successful task into the registration screen's
 * preferences, under the "pref_fcm_token" key.
 */
package app.signup.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import field.service.schedule.management.software.signup.ui.RegistrationActivity;

import app.util2.PreferenceUtils;

/**
 * FCM Token success listener to save the token
 */
public final class FcmTokenSuccessListener implements OnSuccessListener<String> {
    public final RegistrationActivity registrationActivity;

    @Override
    public final void onSuccess(String token) {
        RegistrationActivity activity = this.registrationActivity;
        // The activity is read from the field only when the callback fires, so its view model must
        // be available by the time the token arrives.
        PreferenceUtils.save(activity.getViewModel().getPreferences(), "pref_fcm_token", token);
    }

    public FcmTokenSuccessListener(RegistrationActivity registrationActivity) {
        this.registrationActivity = registrationActivity;
    }
}
