/*
 * Stores a newly delivered push token on the splash screen and passes it to the analytics client.
 * The token string is saved under pref_fcm_token in the activity's preferences. It is then wrapped
 * in a DeviceTokenTask and handed to the analytics instance's withDistinctId.
 */
package app.splash;

import android.content.SharedPreferences;

import app.util2.PreferenceUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import field.service.schedule.management.software.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashTokenListener implements OnSuccessListener {
    public final SplashActivity activity;

    public SplashTokenListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        SplashActivity this$0 = this.activity;
        String it = (String) obj;
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // If prefs has not been initialised, UninitializedPropertyAccessException is thrown, and
        // the token is neither saved nor sent.
        SharedPreferences prefs = this$0.prefs;
        if (prefs != null) {
            PreferenceUtils.save(prefs, "pref_fcm_token", it);
            String message = Intrinsics.stringPlus("newToken: ", it);
            Intrinsics.checkNotNullParameter("app_log_tag", "tag");
            Intrinsics.checkNotNullParameter(message, "string");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            boolean sdkFlag = analytics.core.Analytics.appIdMissing;
            Intrinsics.checkParameterIsNotNull(it, "deviceToken");
            // The token is saved before this call, so it stays stored even if the analytics
            // hand-off throws.
            analytics.core.Analytics.instance.withDistinctId(new analytics.core.DeviceTokenTask(it));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }
}
