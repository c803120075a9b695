/*
 * Moves the login form up while the soft keyboard is open and back down when it closes. On every
 * layout pass it compares the root view height with the button container's height, and a gap
 * larger than 200 dp counts as an open keyboard.
 */
package app.apple.signin;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

import field.service.schedule.management.software.login.ui.LoginActivity;

import app.util2.AppUtils;
import app.ui.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoginActivity activity;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        LoginActivity loginActivity = this.activity;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        LoginBinding loginBinding = loginActivity.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding must be set before the first layout callback; each access throws if it is
        // not.
        int height = loginBinding.buttonContainer.getRootView().getHeight();
        LoginBinding loginBinding2 = loginActivity.binding;
        if (loginBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Height hidden by the soft keyboard
        int height2 = height - loginBinding2.buttonContainer.getHeight();
        AppUtils appUtils = AppUtils.INSTANCE;
        ObjectAnimator objectAnimator = null;
        // Example: with dpToPx giving 550 for 200 dp, a root of 2000 px and a container of 1200 px
        // leave a gap of 800, so the form is raised; a gap of 300 lowers it.
        if (height2 > appUtils.dpToPx(loginActivity, 200)) {
            Intrinsics.checkNotNullParameter("sampleApp_log_tag", "tag");
            Intrinsics.checkNotNullParameter("==>keyboard open", "string");
            LoginBinding loginBinding3 = loginActivity.binding;
            if (loginBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // ObjectAnimator with a single value animates from the form's current translationY to
            // this target. Repeated layout passes in the same state therefore start a fresh
            // animation that ends where the form already sits.
            objectAnimator = ObjectAnimator.ofFloat(loginBinding3.formContainer, "translationY", appUtils.dpToPx(loginActivity, -192));
        } else {
            Intrinsics.checkNotNullParameter("sampleApp_log_tag", "tag");
            Intrinsics.checkNotNullParameter("==>keyboard close", "string");
            LoginBinding loginBinding4 = loginActivity.binding;
            if (loginBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            objectAnimator = ObjectAnimator.ofFloat(loginBinding4.formContainer, "translationY", appUtils.dpToPx(loginActivity, 0));
        }
        // Half-second slide for both directions.
        objectAnimator.setDuration(500L);
        objectAnimator.start();
    }

    public KeyboardLayoutListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
