/*
 * Starts the Google sign-in screen once an earlier task finishes, whatever its outcome. The
 * sign-in result goes to the given activityResult callback through the activity's launchForResult.
 */
package app.apple.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import field.service.schedule.management.software.login.ui.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class GoogleSignInCompleteListener implements OnCompleteListener {
    public final LoginActivity activity;
    /**
     * Callback handed to launchForResult; it receives the sign-in screen's result.
     */
    public final Function1 activityResult;

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoginActivity loginActivity = this.activity;
        Function1 activityResult = this.activityResult;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "$activityResult");
        Intrinsics.checkNotNullParameter(task, "it");
        GoogleSignInClient googleSignInClient = loginActivity.googleSignInClient;
        Intent intent = null;
        // With no client on the activity there is no intent, so nothing is launched, but the
        // transition override below still runs.
        if (googleSignInClient != null) {
            intent = googleSignInClient.getSignInIntent();
        }
        if (intent != null) {
            loginActivity.launchForResult(intent, activityResult);
        }
        // Zero for both animations switches off the activity transition.
        loginActivity.overridePendingTransition(0, 0);
    }

    public GoogleSignInCompleteListener(LoginActivity loginActivity, Function1 activityResult) {
        this.activity = loginActivity;
        this.activityResult = activityResult;
    }
}
