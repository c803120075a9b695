package app.apple.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnFailureListener;

import field.service.schedule.management.software.login.ui.LoginActivity;

/**
 * On a failed Google sign-in task, starts the sign-in intent again with the same result callback.
 */
public final class GoogleSignInFailureListener implements OnFailureListener {
    public final LoginActivity activity;
    public final p.y.b.l_2 activityResult;

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        LoginActivity loginActivity = this.activity;
        p.y.b.l_2 activityResult = this.activityResult;
        LoginActivity.Companion companion = LoginActivity.Companion2;
        p.y.c.j_2.g(loginActivity, "this$0");
        p.y.c.j_2.g(activityResult, "$activityResult");
        p.y.c.j_2.g(exc, "it");
        GoogleSignInClient googleSignInClient = loginActivity.googleSignInClient;
        Intent intent = null;
        // With no client there is no intent and nothing is launched, but the transition override
        // still runs.
        if (googleSignInClient != null) {
            intent = googleSignInClient.getSignInIntent();
        }
        if (intent != null) {
            loginActivity.launchForResult(intent, activityResult);
        }
        // Zero animations make the switch to the sign-in screen instant.
        loginActivity.overridePendingTransition(0, 0);
    }

    public GoogleSignInFailureListener(LoginActivity loginActivity, p.y.b.l_2 activityResult) {
        this.activity = loginActivity;
        this.activityResult = activityResult;
    }
}
