package app.splash;

import android.content.SharedPreferences;

import app.util2.PreferenceUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import field.service.schedule.management.software.activities.SplashActivity;

import p.y.c.Intrinsics;

/**
 * Receives the push token once the token task succeeds, and stores it before handing it on to the
 * e.r.a.a SDK.
 */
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
        Intrinsics.g(this$0, "this$0");
        SharedPreferences prefs = this$0.prefs;
        if (prefs != null) {
            // Store the token first so it is kept even if the SDK call that follows throws.
            PreferenceUtils.save(prefs, "pref_fcm_token", it);
            String message = Intrinsics.l("newToken: ", it);
            Intrinsics.g("app_log_tag", "tag");
            Intrinsics.g(message, "string");
            Intrinsics.f(it, "it");
            boolean sdkFlag = e.r.a.a.a_4;
            Intrinsics.h(it, "deviceToken");
            e.r.a.a.l.a(new e.r.a.e_2(it));
            return;
        }
        // A null prefs means the activity's lateinit field was never set; this throws instead of
        // silently dropping the token.
        Intrinsics.n("prefs");
        throw null;
    }
}
