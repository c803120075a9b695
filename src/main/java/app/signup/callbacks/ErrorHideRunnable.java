/*
 * Hides the PIN screen's error text and then starts biometric authentication again. The activity's
 * binding must already be set, or run throws.
 */
package app.signup.callbacks;

import android.view.View;
import app.ui.binding.LoginPinBinding;
import field.service.schedule.management.software.signup.ui.LoginPinActivity;
import kotlin.jvm.internal.Intrinsics;

// On LoginPin activity
public final class ErrorHideRunnable implements Runnable {
    public final LoginPinActivity activity;

    public ErrorHideRunnable(LoginPinActivity loginPinActivity) {
        this.activity = loginPinActivity;
    }

    @Override
    public final void run() {
        LoginPinActivity loginPinActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginPinActivity, "this$0");
        LoginPinBinding loginPinBinding = loginPinActivity.binding;
        if (loginPinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // GONE rather than INVISIBLE also frees the space the error text took in the layout.
        loginPinBinding.tvError.setVisibility(View.GONE);
        loginPinActivity.startBiometricAuth();
    }
}
