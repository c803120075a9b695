package app.splash;

import android.content.SharedPreferences;

import app.util2.AppUrls;
import app.util2.PreferenceUtils;

import e.i.c.q.FirebaseCrashlytics;
import e.i.c.w.DocumentSnapshot;
import e.i.c.w.EventListener;
import e.i.c.w.FirebaseFirestoreException;

import field.service.schedule.management.software.activities.SplashActivity;

import h.u.LifecycleCoroutineScope;
import h.u.LifecycleOwnerKt;

import java.util.Map;

import p.e0.StringsKt;
import p.y.c.Intrinsics;

import q.a.CoroutineDispatcher;
import q.a.Dispatchers;
import q.a.q2.MainDispatcherLoader;

/**
 * Reads the subscription and maintenance flags from a Firestore document into preferences, then
 * clears the loading state.
 */
public final class SplashRemoteConfigListener implements EventListener {
    public final SplashActivity activity;

    public SplashRemoteConfigListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // e.i.c.w.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException error) {
        SplashActivity this$0 = this.activity;
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intrinsics.g(this$0, "this$0");
        // On a listener error nothing is written to prefs and loadingState is not cleared here;
        // the error goes to SplashObserverJob instead.
        if (error != null) {
            // report only from release builds against the live API
            if (StringsKt.j("release", "release", true) && StringsKt.d("https://backend.example/api/v1/", "backend.example", false, 2)) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.b("==> FreeTrialAndSubsEnable");
                crashlytics.recordException(error);
            }
            String message = Intrinsics.l("Error getting documents.", error.getLocalizedMessage());
            Intrinsics.g("app_log_tag", "tag");
            Intrinsics.g(message, "string");
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this$0);
            CoroutineDispatcher dispatcher = Dispatchers.a;
            // The job is launched in the activity's lifecycle scope on the main dispatcher, so it
            // is cancelled when the activity is destroyed.
            p.c0.w.b.x0.n.n1.v_2.z1(scope, MainDispatcherLoader.c, null, new SplashObserverJob(this$0, error, null), 2, null);
            return;
        }
        try {
            Map<String, Object> map = null;
            if (snapshot != null) {
                map = snapshot.getData();
            }
            String message = Intrinsics.l("==>document ", map);
            Intrinsics.g("app_log_tag", "tag");
            Intrinsics.g(message, "string");
            Object subsWithFreeTrial;
            // A missing document or field falls back to true, so both subscription paths stay
            // enabled by default.
            if (map == null || (subsWithFreeTrial = map.get("subs_with_free_trial")) == null) {
                subsWithFreeTrial = Boolean.TRUE;
            }
            // A field that holds something other than a Boolean throws ClassCastException here;
            // the catch below logs it and nothing is saved.
            boolean subsWithFreeTrialValue = ((Boolean) subsWithFreeTrial).booleanValue();
            Object subWithoutFreeTrial;
            if (map == null || (subWithoutFreeTrial = map.get("sub_without_free_trial")) == null) {
                subWithoutFreeTrial = Boolean.TRUE;
            }
            boolean subWithoutFreeTrialValue = ((Boolean) subWithoutFreeTrial).booleanValue();
            Object maintenanceMode;
            // Maintenance mode defaults to false, so a missing flag never blocks the user.
            if (map == null || (maintenanceMode = map.get("maintenance_mode")) == null) {
                maintenanceMode = Boolean.FALSE;
            }
            boolean booleanValue = ((Boolean) maintenanceMode).booleanValue();
            SharedPreferences sharedPreferences = this$0.prefs;
            if (sharedPreferences != null) {
                PreferenceUtils.save(sharedPreferences, "subs_with_free_trial", subsWithFreeTrialValue);
                SharedPreferences sharedPreferences2 = this$0.prefs;
                if (sharedPreferences2 != null) {
                    PreferenceUtils.save(sharedPreferences2, "sub_without_free_trial", subWithoutFreeTrialValue);
                    SharedPreferences sharedPreferences3 = this$0.prefs;
                    if (sharedPreferences3 != null) {
                        PreferenceUtils.save(sharedPreferences3, "maintenance_mode", booleanValue);
                        // The loading state is cleared only after all three flags are saved, so
                        // readers that wait for it see consistent values.
                        AppUrls.loadingState.setValue(Boolean.FALSE);
                        return;
                    }
                    Intrinsics.n("prefs");
                    throw null;
                }
                Intrinsics.n("prefs");
                throw null;
            }
            Intrinsics.n("prefs");
            throw null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
