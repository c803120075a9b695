/*
 * Handles a failed Google sign-in task by launching the standard Google sign-in intent from the
 * registration screen. The result of that intent goes to the activity's sign-in result callback.
 */
package app.signup.callbacks;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnFailureListener;

import field.service.schedule.management.software.signup.ui.RegistrationActivity;

/**
 * Google Sign-In failure listener for fallback
 */
public final class GoogleSignInFailureListener implements OnFailureListener {
    public final RegistrationActivity registrationActivity;

    @Override
    public final void onFailure(Exception e) {
        RegistrationActivity activity = this.registrationActivity;
        // Fall back to the regular Google sign-in intent.
        GoogleSignInClient client = activity.googleSignInClient;
        Intent googleIntent;
        // With no sign-in client the intent stays null and nothing is launched, but the transition
        // override below still runs.
        if (client == null) {
            googleIntent = null;
        } else {
            googleIntent = client.getSignInIntent();
        }
        if (googleIntent != null) {
            activity.launchForResult(googleIntent, activity.signInResultCallback);
        }
        // Passing 0 for both animations suppresses the activity transition animation.
        activity.overridePendingTransition(0, 0);
    }

    public GoogleSignInFailureListener(RegistrationActivity registrationActivity) {
        this.registrationActivity = registrationActivity;
    }
}
