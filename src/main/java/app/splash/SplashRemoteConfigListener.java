/*
 * Reads the remote configuration document on the splash screen and stores three preference flags:
 * subs_with_free_trial, sub_without_free_trial and maintenance_mode. On success the flags are
 * saved and the shared loading state in AppUrls is set to false. On a Firestore error the failure
 * is reported in release builds, and a SplashObserverJob is launched in the activity's lifecycle
 * scope on the main dispatcher. ServiceUserObserver later reads the two subscription flags to
 * choose the screen shown after profile setup.
 */
package app.splash;

import android.content.SharedPreferences;

import app.util2.AppUrls;
import field.service.schedule.management.software.BuildConfig;
import app.util2.PreferenceUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import field.service.schedule.management.software.activities.SplashActivity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashRemoteConfigListener implements EventListener<DocumentSnapshot> {
    public final SplashActivity activity;

    public SplashRemoteConfigListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // EventListener
    public final void onEvent(DocumentSnapshot obj, FirebaseFirestoreException error) {
        SplashActivity this$0 = this.activity;
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (error != null) {
            // report only from release builds against the live API
            if (StringsKt.equals(BuildConfig.BUILD_TYPE, "release", true) && StringsKt.contains(BuildConfig.BASE_URL, "backend.example", false)) {
                // Reporting happens only when the build type equals release, ignoring case, and
                // BASE_URL contains the live host. Other builds go straight to the job below.
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("==> FreeTrialAndSubsEnable");
                crashlytics.recordException(error);
            }
            String message = Intrinsics.stringPlus("Error getting documents.", error.getLocalizedMessage());
            Intrinsics.checkNotNullParameter("app_log_tag", "tag");
            Intrinsics.checkNotNullParameter(message, "string");
            // Launching in the lifecycle scope ties the job to the activity, so it is cancelled if
            // the activity is destroyed before it runs.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this$0);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The job runs on the main dispatcher. This listener does not clear the loading state
            // on the error path.
            BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, (jobScope, continuation) -> {
                new SplashObserverJob(this$0, error).run();
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        try {
            Map<String, Object> map = null;
            // A null snapshot leaves map null, and every flag then takes its default.
            if (snapshot != null) {
                map = snapshot.getData();
            }
            String message = Intrinsics.stringPlus("==>document ", map);
            Intrinsics.checkNotNullParameter("app_log_tag", "tag");
            Intrinsics.checkNotNullParameter(message, "string");
            Object subsWithFreeTrial;
            // When a key is missing or null, both subscription flags default to true and
            // maintenance_mode defaults to false. For example, a document holding only
            // maintenance_mode=true stores true, true, true.
            if (map == null || (subsWithFreeTrial = map.get("subs_with_free_trial")) == null) {
                subsWithFreeTrial = Boolean.TRUE;
            }
            // The cast expects a Firestore boolean. A value of another type, such as the string
            // "true", throws ClassCastException, which the catch below absorbs, so no flag is
            // saved and the loading state is left unchanged.
            boolean subsWithFreeTrialValue = ((Boolean) subsWithFreeTrial).booleanValue();
            Object subWithoutFreeTrial;
            if (map == null || (subWithoutFreeTrial = map.get("sub_without_free_trial")) == null) {
                subWithoutFreeTrial = Boolean.TRUE;
            }
            boolean subWithoutFreeTrialValue = ((Boolean) subWithoutFreeTrial).booleanValue();
            Object maintenanceMode;
            if (map == null || (maintenanceMode = map.get("maintenance_mode")) == null) {
                maintenanceMode = Boolean.FALSE;
            }
            boolean booleanValue = ((Boolean) maintenanceMode).booleanValue();
            // The three saves run in order. An uninitialised prefs throws
            // UninitializedPropertyAccessException, which the catch below also takes, so the
            // loading state is not cleared.
            SharedPreferences sharedPreferences = this$0.prefs;
            if (sharedPreferences != null) {
                PreferenceUtils.save(sharedPreferences, "subs_with_free_trial", subsWithFreeTrialValue);
                SharedPreferences sharedPreferences2 = this$0.prefs;
                if (sharedPreferences2 != null) {
                    PreferenceUtils.save(sharedPreferences2, "sub_without_free_trial", subWithoutFreeTrialValue);
                    SharedPreferences sharedPreferences3 = this$0.prefs;
                    if (sharedPreferences3 != null) {
                        PreferenceUtils.save(sharedPreferences3, "maintenance_mode", booleanValue);
                        // The loading state is cleared last, so observers of it run only after all
                        // three flags are stored.
                        AppUrls.INSTANCE.getLoadingState().setValue(Boolean.FALSE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
