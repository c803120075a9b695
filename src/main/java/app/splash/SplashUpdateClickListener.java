/*
 * Handles a tap on the update prompt. It asks the Play Core AppUpdateManager to complete a
 * downloaded update, then unregisters the activity as its install-state listener.
 */
package app.splash;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import field.service.schedule.management.software.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashUpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashUpdateClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity this$0 = this.activity;
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUpdateManager appUpdateManager = this$0.appUpdateManager;
        if (appUpdateManager != null) {
            // completeUpdate starts installing the downloaded update. Unregistering comes after
            // it, and an uninitialised appUpdateManager throws
            // UninitializedPropertyAccessException before either call.
            appUpdateManager.completeUpdate();
            AppUpdateManager appUpdateManager2 = this$0.appUpdateManager;
            if (appUpdateManager2 != null) {
                appUpdateManager2.unregisterListener(this$0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }
}
