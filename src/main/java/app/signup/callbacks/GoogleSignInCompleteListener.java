/*
 * Opens the Google sign-in screen from the registration activity once a task finishes, then turns
 * off the activity's transition animation. It only needs the activity's Google sign-in client.
 */
package app.signup.callbacks;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import field.service.schedule.management.software.signup.ui.RegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInCompleteListener implements OnCompleteListener {
    public final RegistrationActivity activity;

    public GoogleSignInCompleteListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        RegistrationActivity registrationActivity = this.activity;
        RegistrationActivity.Companion companion = RegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(registrationActivity, "this$0");
        // The task is only null-checked; its success or failure is never read, so sign-in starts
        // however it ended.
        Intrinsics.checkNotNullParameter(task, "it");
        GoogleSignInClient googleSignInClient = registrationActivity.googleSignInClient;
        Intent intent = null;
        if (googleSignInClient != null) {
            intent = googleSignInClient.getSignInIntent();
        }
        // With no client there is no intent and nothing is launched, but the transition override
        // below still runs.
        if (intent != null) {
            // The result goes to the activity's signInResultCallback.
            registrationActivity.launchForResult(intent, registrationActivity.signInResultCallback);
        }
        // Zero for both the enter and exit animation resources means the window change is not
        // animated.
        registrationActivity.overridePendingTransition(0, 0);
    }
}
