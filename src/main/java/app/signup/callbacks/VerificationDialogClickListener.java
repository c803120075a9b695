/*
 * Handles the confirm button of the dialog shown after email verification. It dismisses the dialog
 * and then picks the next screen. From sign-up it opens business-type selection with the email and
 * business type 0. When the activity was started from sign-up it returns RESULT_OK and finishes.
 * Otherwise it marks the user as logged in and opens the home screen.
 */
package app.signup.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity;
import field.service.schedule.management.software.signup.ui.VerificationActivity;

import app.util2.PreferenceUtils;

public final class VerificationDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean fromSignup;
    public final VerificationActivity activity;
    public final String email;

    public VerificationDialogClickListener(AlertDialog alertDialog, boolean fromSignup, VerificationActivity verificationActivity, String email) {
        this.dialog = alertDialog;
        this.fromSignup = fromSignup;
        this.activity = verificationActivity;
        this.email = email;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        AlertDialog alertDialog = this.dialog;
        // This constructor flag is checked before the activity's own isFromSignup, so it takes
        // priority when both are true.
        boolean fromSignup = this.fromSignup;
        VerificationActivity verificationActivity = this.activity;
        String email = this.email;
        alertDialog.dismiss();
        if (fromSignup) {
            intent = new Intent(verificationActivity, BusinessTypeActivity.class);
            intent.putExtra("email_id", email);
            intent.putExtra("business_type", 0);
        } else if (verificationActivity.isFromSignup()) {
            verificationActivity.setResult(Activity.RESULT_OK);
            verificationActivity.finish();
            return;
        } else {
            // The login flag is saved before the home screen starts, so the home screen can read
            // it on launch.
            PreferenceUtils.save(verificationActivity.getViewModel().getPreferences(), "is_login", Boolean.TRUE);
            intent = new Intent(verificationActivity, HomeActivity.class);
        }
        verificationActivity.startActivity(intent);
        // finishAffinity closes this activity and the ones below it in the task, so Back does not
        // return to verification.
        verificationActivity.finishAffinity();
    }
}
