/*
 * Finishes a login by handling the setup-details response and then opening the next screen. It
 * closes the shared loading dialog and, on code 200, saves is_sign_up and the setup detail. It
 * then chooses SetupAccountActivity or HomeActivity from the is_new_user and is_fc_setup_pending
 * preferences, which UserResponseObserver writes. Navigation happens on every result, including
 * failed ones and those with no body.
 */
package app.apple.signin;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velrevo.model.SetupDetail;
import com.velrevo.model.SetupDetailsResponse;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;
import field.service.schedule.management.software.login.ui.LoginActivity;

import androidx.lifecycle.Observer;

import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import app.network.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessObserver implements Observer {
    public final LoginActivity activity;

    @Override // Observer
    public final void onChanged(Object value) {
        LoginActivity loginActivity = this.activity;
        ApiResult apiResult = (ApiResult) value;
        LoginActivity.Companion companion = LoginActivity.Companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        SetupDetailsResponse data = (SetupDetailsResponse) apiResult.data;
        if (data != null) {
            Integer responseCode = data.responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                SetupDetailsResponse data2 = (SetupDetailsResponse) apiResult.data;
                SetupDetail setupDetail = null;
                if (data2 != null) {
                    setupDetail = data2.responseData;
                }
                SharedPreferences preferences = loginActivity.getViewModel().getPreferences();
                // is_sign_up is false only when the detail exists with both isSignUp and
                // isSetupPending exactly TRUE. For example, isSignUp true with isSetupPending null
                // or false stores true, and a missing detail also stores true.
                PreferenceUtils.save(preferences, "is_sign_up",
                        setupDetail == null
                                || !Intrinsics.areEqual(setupDetail.isSignUp, Boolean.TRUE)
                                || !Intrinsics.areEqual(setupDetail.isSetupPending, Boolean.TRUE));
                // Called even when responseData is null, so saveSetupDetail may receive null.
                loginActivity.getViewModel().saveSetupDetail(setupDetail);
            }
        }
        Intent intent = null;
        boolean openSetup = false;
        // The defaults matter here: a missing is_new_user counts as false, but a missing
        // is_fc_setup_pending counts as true, so with no stored flags the setup screen opens.
        if (loginActivity.getViewModel().getPreferences().getBoolean("is_new_user", false) || loginActivity.getViewModel().getPreferences().getBoolean("is_fc_setup_pending", true)) {
            openSetup = true;
        }
        if (openSetup) {
            // Each route to setup stores is_steps_completed as false before starting the activity.
            PreferenceUtils.save(loginActivity.getViewModel().getPreferences(), "is_steps_completed", Boolean.FALSE);
            intent = new Intent(loginActivity, SetupAccountActivity.class);
        } else {
            intent = new Intent(loginActivity, HomeActivity.class);
        }
        intent.putExtra("is_from", 1);
        loginActivity.startActivity(intent);
        loginActivity.finishAffinity();
    }

    public LoginSuccessObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
