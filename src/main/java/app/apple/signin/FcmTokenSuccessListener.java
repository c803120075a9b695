/*
 * Receives the messaging token once the token task succeeds and stores it in the login view
 * model's preferences under pref_fcm_token.
 */
package app.apple.signin;

import com.google.android.gms.tasks.OnSuccessListener;

import field.service.schedule.management.software.login.ui.LoginActivity;

import app.util2.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenSuccessListener implements OnSuccessListener {
    public final LoginActivity activity;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object value) {
        LoginActivity loginActivity = this.activity;
        String token = (String) value;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // The token is cast straight to String and saved as given; a later success overwrites the
        // earlier value under the same key.
        PreferenceUtils.save(loginActivity.getViewModel().getPreferences(), "pref_fcm_token", token);
        String message = Intrinsics.stringPlus("newToken: ", token);
        Intrinsics.checkNotNullParameter("sampleApp_log_tag", "tag");
        Intrinsics.checkNotNullParameter(message, "string");
    }

    public FcmTokenSuccessListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
