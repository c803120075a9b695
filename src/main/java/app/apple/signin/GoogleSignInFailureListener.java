/*
 * Failure counterpart of the complete listener. When an earlier task fails, the exception is not
 * inspected and the Google sign-in screen is launched anyway, with its result going to
 * activityResult.
 */
package app.apple.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnFailureListener;

import field.service.schedule.management.software.login.ui.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class GoogleSignInFailureListener implements OnFailureListener {
    public final LoginActivity activity;
    /**
     * Receives the sign-in screen's result through the activity's launchForResult.
     */
    public final Function1 activityResult;

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        LoginActivity loginActivity = this.activity;
        Function1 activityResult = this.activityResult;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "$activityResult");
        Intrinsics.checkNotNullParameter(exc, "it");
        GoogleSignInClient googleSignInClient = loginActivity.googleSignInClient;
        Intent intent = null;
        if (googleSignInClient != null) {
            intent = googleSignInClient.getSignInIntent();
        }
        // A null client yields no intent and no launch; the animation override still follows.
        if (intent != null) {
            loginActivity.launchForResult(intent, activityResult);
        }
        // Passing 0 for enter and exit removes the transition animation.
        loginActivity.overridePendingTransition(0, 0);
    }

    public GoogleSignInFailureListener(LoginActivity loginActivity, Function1 activityResult) {
        this.activity = loginActivity;
        this.activityResult = activityResult;
    }
}
