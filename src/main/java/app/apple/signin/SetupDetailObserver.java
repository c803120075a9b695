/*
 * Closes the shared progress dialog and stores setup details when the response code is 200. It
 * then always opens HomeActivity with is_from 1 and finishes the task's activities, so navigation
 * goes ahead even when the request failed or returned no data. AuthResponseObserver attaches it
 * for company and individual accounts.
 */
package app.apple.signin;

import android.app.Dialog;
import android.content.Intent;

import com.velrevo.model.SetupDetail;
import com.velrevo.model.SetupDetailsResponse;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.network.result.ApiResult;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

public final class SetupDetailObserver implements Observer {
    public final WelcomeScreenActivity welcomeActivity;

    public SetupDetailObserver(WelcomeScreenActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final void onChanged(Object t) {
        ApiResult<SetupDetailsResponse> result = (ApiResult<SetupDetailsResponse>) t;
        WelcomeScreenActivity.Companion companion = WelcomeScreenActivity.Companion;
        // The dialog is dismissed before any branch, so it is closed on every path before
        // navigation.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog progressDialog = LoadingDialogManager.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (result.data != null) {
            Integer responseCode = ((SetupDetailsResponse) result.data).responseCode;
            if (responseCode != null && responseCode == 200) {
                SetupDetailsResponse response = (SetupDetailsResponse) result.data;
                // For example, isDetailsAdded true and isSetupCompleted false save is_sign_up as
                // true, and both true save false. A null responseData makes the first operand
                // true, so the || short-circuits and isSetupCompleted is never read.
                SetupDetail responseData = null;
                if (response != null) {
                    responseData = response.responseData;
                }
                // Sign-up is still pending unless both setup flags are set
                PreferenceUtils.save(this.welcomeActivity.getViewModel().getPreferences(), "is_sign_up",
                        !(responseData == null ? false : Intrinsics.areEqual(responseData.isDetailsAdded, Boolean.TRUE))
                        || !Intrinsics.areEqual(responseData.isSetupCompleted, Boolean.TRUE));
                // saveSetupDetail may receive null when the body has no responseData.
                this.welcomeActivity.getViewModel().saveSetupDetail(responseData);
            }
        }
        Intent intent = new Intent(this.welcomeActivity, HomeActivity.class);
        intent.putExtra("is_from", 1);
        this.welcomeActivity.startActivity(intent);
        this.welcomeActivity.finishAffinity();
    }
}
