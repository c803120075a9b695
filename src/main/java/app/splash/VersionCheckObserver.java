/*
 * Handles the splash screen's version-check result. It first marks is_first_call false in
 * tutorialPref, whatever the result. When the response has code 200 and reports an available
 * update, it logs an app_update_popup_shown event. It then shows the install dialog for a critical
 * update, or the update dialog otherwise, and stops there. In every other case it continues with
 * updateUserGeneralData. Checked exceptions from JSONObject.put pass out through sneakyThrow.
 */
package app.splash;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import analytics.core.Analytics;

import com.velrevo.model.VersionCheck;
import com.velrevo.model.VersionCheckResponse;

import field.service.schedule.management.software.activities.SplashActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class VersionCheckObserver implements Observer {
    public final SplashActivity activity;

    public VersionCheckObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            SplashActivity this$0 = this.activity;
            ApiResult apiResult = (ApiResult) obj;
            SplashActivity.Companion companion = SplashActivity.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            SharedPreferences tutorialPref = this$0.tutorialPref;
            if (tutorialPref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tutorialPref");
                throw null;
            }
            // Saved before the result is examined, so even a failed or null response clears the
            // flag.
            PreferenceUtils.save(tutorialPref, "is_first_call", Boolean.FALSE);
            if (apiResult.data != null) {
                Integer num = ((VersionCheckResponse) apiResult.data).responseCode;
                if (num != null && num.intValue() == 200) {
                    VersionCheckResponse versionCheckResponse = (VersionCheckResponse) apiResult.data;
                    VersionCheck versionCheck = versionCheckResponse != null ? versionCheckResponse.responseData : null;
                    // Only an explicit TRUE counts; a null isUpdateAvailable is treated as no
                    // update.
                    if (versionCheck != null && Intrinsics.areEqual(versionCheck.isUpdateAvailable(), Boolean.TRUE)) {
                        JSONObject jSONObject = new JSONObject();
                        // current_version is built as versionCode(versionName); for example, code
                        // 42 and name 3.1 give "42(3.1)". versionName must be set by now, or the
                        // observer throws.
                        StringBuilder currentVersion = new StringBuilder().append(this$0.versionCode).append('(');
                        String versionName = this$0.versionName;
                        if (versionName == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("versionName");
                            throw null;
                        }
                        jSONObject.put("current_version", currentVersion.append(versionName).append(')').toString());
                        Object newVersionCode = versionCheck.getVersionCode();
                        // Missing server values become empty text, so a response with neither
                        // value gives "()".
                        StringBuilder newVersion = new StringBuilder().append(newVersionCode == null ? "" : newVersionCode).append('(');
                        String newVersionName = versionCheck.getVersionName();
                        jSONObject.put("new_version", newVersion.append(newVersionName != null ? newVersionName : "").append(')').toString());
                        // critical_update is a real boolean, false when isCritical is null or
                        // FALSE.
                        jSONObject.put("critical_update", Intrinsics.areEqual(versionCheck.isCritical(), Boolean.TRUE));
                        app.extensions.Analytics.logEvent(Analytics.instance, "app_update_popup_shown", jSONObject);
                        // updateUserGeneralData is skipped on both dialog paths; each dialog gets
                        // its own callback object built around the activity.
                        if (Intrinsics.areEqual(versionCheck.isCritical(), Boolean.TRUE)) {
                            AppUtils.INSTANCE.showAppInstallDialog(this$0, new SplashFinishAction(this$0));
                            return;
                        }
                        AppUtils.INSTANCE.showAppUpdateDialog(this$0, new SplashResultHandler(this$0));
                        return;
                    }
                }
            }
            // Reached for null data, a non-200 code, a null responseData or no update available.
            this$0.updateUserGeneralData();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
