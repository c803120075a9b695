/*
 * Reacts to the setup-details API result on the registration screen. When the response code is 200
 * it saves the returned setup detail through the view model. It then opens either account setup or
 * home based on stored flags and finishes the registration task stack. Navigation happens whatever
 * the API outcome, including a null payload.
 */
package app.signup.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetailsResponse;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;

import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

/**
 * Observer to handle setup details API response
 */
public final class SetupDetailsObserver implements Observer {
    public final RegistrationActivity registrationActivity;

    @Override
    public final void onChanged(Object value) {
        RegistrationActivity activity = registrationActivity;
        ApiResult setupResult = (ApiResult) value;
        // Save setup details if successful
        Object data = setupResult.data;
        if (data != null) {
            Integer responseCode = ((SetupDetailsResponse) data).responseCode;
            // A null or non-200 code leaves stored setup details untouched, while a non-null
            // payload must be a SetupDetailsResponse or the cast throws.
            if (responseCode != null && responseCode == 200) {
                SetupDetailsResponse response = (SetupDetailsResponse) setupResult.data;
                activity.getViewModel().saveSetupDetail(response == null ? null : response.responseData);
            }
        }

        // Determine where to navigate next
        if (activity.getViewModel().getPreferences().getBoolean("is_new_user", false) ||
                activity.getViewModel().getPreferences().getBoolean("is_fc_setup_pending", true)) {
            // Set steps incomplete and go to setup account
            PreferenceUtils.save(activity.getViewModel().getPreferences(), "is_steps_completed", Boolean.FALSE);
            // The pending-setup flag defaults to true, so with is_new_user false and
            // is_fc_setup_pending never saved, the user still lands in account setup.
            Intent setupIntent = new Intent(activity, SetupAccountActivity.class);
            setupIntent.putExtra("is_from", 1);
            activity.startActivity(setupIntent);
        } else {
            // Go directly to home
            Intent homeIntent = new Intent(activity, HomeActivity.class);
            homeIntent.putExtra("is_from", 1);
            activity.startActivity(homeIntent);
        }

        // Finishing the affinity removes registration and the activities below it in the task, so
        // back does not return here.
        activity.finishAffinity();
    }

    public SetupDetailsObserver(RegistrationActivity registrationActivity) {
        this.registrationActivity = registrationActivity;
    }
}
