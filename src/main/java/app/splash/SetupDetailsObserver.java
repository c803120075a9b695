/*
 * Merges the account-setup progress returned by the server into the copy stored in
 * SplashActivity's prefs under "setup_account". A response is used only when its data is present
 * and its responseCode is 200; otherwise storage is left untouched. If no stored copy parses, the
 * server's responseData is written as is. Otherwise each step flag still false locally is replaced
 * by the server's value, and the merged object is written back. The activity's prefs must be set
 * before a 200 response arrives, or the observer throws.
 */
package app.splash;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.velrevo.model.SetupDetail;
import com.velrevo.model.SetupDetailsResponse;

import field.service.schedule.management.software.activities.SplashActivity;

import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SetupDetailsObserver implements Observer {
    public final SplashActivity activity;

    public SetupDetailsObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean isFailure;
        SplashActivity this$0 = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (apiResult.data != null) {
            Integer num = ((SetupDetailsResponse) apiResult.data).responseCode;
            isFailure = true;
            // Example: responseCode 200 clears isFailure; 401 or a null code keeps it, and the
            // method returns.
            if (num != null && num.intValue() == 200) {
                isFailure = false;
            }
            if (isFailure) {
                return;
            }
            SharedPreferences sharedPreferences = this$0.prefs;
            if (sharedPreferences != null) {
                // The stored JSON is parsed into a SetupDetail; a null result means nothing usable
                // is saved yet, and the first branch below applies.
                SetupDetail storedDetail = new Gson().fromJson(sharedPreferences.getString("setup_account", ""), SetupDetail.class);
                SetupDetail responseDetail = ((SetupDetailsResponse) apiResult.data).responseData;
                if (storedDetail == null) {
                    SharedPreferences sharedPreferences2 = this$0.prefs;
                    if (sharedPreferences2 != null) {
                        Gson gson = new Gson();
                        Object responseData = ((SetupDetailsResponse) apiResult.data).responseData;
                        // First save: the server copy is stored whole and no merge takes place.
                        PreferenceUtils.save(sharedPreferences2, "setup_account", gson.toJson(responseData));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Steps still open locally take the server's state.
                Boolean firstStepDone = storedDetail.firstStepDone;
                Boolean notDone = Boolean.FALSE;
                // Only a flag that is exactly FALSE is replaced; TRUE and null stay as stored, so
                // a step marked done locally is never undone. Example: stored false and server
                // true gives true; stored true and server false stays true. If responseDetail is
                // null, every false flag becomes null.
                if (Intrinsics.areEqual(firstStepDone, notDone)) {
                    storedDetail.firstStepDone = responseDetail == null ? null : responseDetail.firstStepDone;
                }
                if (Intrinsics.areEqual(storedDetail.secondStepDone, notDone)) {
                    storedDetail.secondStepDone = responseDetail == null ? null : responseDetail.secondStepDone;
                }
                if (Intrinsics.areEqual(storedDetail.thirdStepDone, notDone)) {
                    storedDetail.thirdStepDone = responseDetail == null ? null : responseDetail.thirdStepDone;
                }
                if (Intrinsics.areEqual(storedDetail.fourthStepDone, notDone)) {
                    storedDetail.fourthStepDone = responseDetail == null ? null : responseDetail.fourthStepDone;
                }
                // Each flag is checked on its own and none depends on another, so eighth coming
                // before fifth changes nothing.
                if (Intrinsics.areEqual(storedDetail.eighthStepDone, notDone)) {
                    storedDetail.eighthStepDone = responseDetail == null ? null : responseDetail.eighthStepDone;
                }
                if (Intrinsics.areEqual(storedDetail.sixthStepDone, notDone)) {
                    storedDetail.sixthStepDone = responseDetail == null ? null : responseDetail.sixthStepDone;
                }
                if (Intrinsics.areEqual(storedDetail.fifthStepDone, notDone)) {
                    storedDetail.fifthStepDone = responseDetail == null ? null : responseDetail.fifthStepDone;
                }
                if (Intrinsics.areEqual(storedDetail.seventhStepDone, notDone)) {
                    storedDetail.seventhStepDone = responseDetail == null ? null : responseDetail.seventhStepDone;
                }
                SharedPreferences sharedPreferences3 = this$0.prefs;
                if (sharedPreferences3 != null) {
                    // The merged stored object is saved, not the server's, so its other fields
                    // keep their local values.
                    PreferenceUtils.save(sharedPreferences3, "setup_account", new Gson().toJson(storedDetail));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }
}
