/*
 * Handles the customer-settings response on the splash screen and then triggers the activity's
 * redirect. A response with code 200 and non-null responseData has its CustomerSetting turned into
 * JSON with Gson and saved under job_customer_setting. Any other result skips the save. Both paths
 * set pendingRedirect and post redirectRunnable on the activity's handler.
 */
package app.splash;

import android.content.SharedPreferences;
import android.os.Handler;

import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;

import com.google.gson.Gson;

import field.service.schedule.management.software.activities.SplashActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SplashSettingsObserver implements Observer {
    public final SplashActivity activity;

    public SplashSettingsObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        SplashActivity this$0 = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // All four checks must pass before anything is saved: data present, responseCode present,
        // responseCode equal to 200, and responseData present. For example, code 200 with null
        // responseData redirects without saving.
        if (apiResult.data != null && ((CustomerSettingResponse) apiResult.data).responseCode != null && ((CustomerSettingResponse) apiResult.data).responseCode.intValue() == 200 && ((CustomerSettingResponse) apiResult.data).responseData != null) {
            SharedPreferences prefs = this$0.prefs;
            if (prefs != null) {
                Gson gson = new Gson();
                // Serialising against CustomerSetting.class writes the fields of that declared
                // type.
                PreferenceUtils.save(prefs, "job_customer_setting", gson.toJson(((CustomerSettingResponse) apiResult.data).responseData, CustomerSetting.class));
                this$0.pendingRedirect = true;
                Handler handler = this$0.handler;
                if (handler != null) {
                    // Removing callbacks before posting means this call never leaves two queued
                    // copies of redirectRunnable, even if one was scheduled earlier with a delay.
                    handler.removeCallbacks(this$0.redirectRunnable);
                    Handler handler2 = this$0.handler;
                    if (handler2 != null) {
                        handler2.post(this$0.redirectRunnable);
                        // Returning here keeps the success path from falling through to the second
                        // redirect block below.
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("handler");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            } else {
                // An uninitialised prefs or handler throws UninitializedPropertyAccessException,
                // and no redirect is posted.
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        }
        // On the failure path nothing is stored, but the redirect is still flagged and posted in
        // the same way.
        this$0.pendingRedirect = true;
        Handler handler3 = this$0.handler;
        if (handler3 != null) {
            handler3.removeCallbacks(this$0.redirectRunnable);
            Handler handler4 = this$0.handler;
            if (handler4 != null) {
                handler4.post(this$0.redirectRunnable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }
}
