/*
 * Handles the result of the customer-setting request made from the login screen and always ends by
 * opening HomeActivity. It first closes the shared loading dialog held in LoadingDialogManager.
 * Then, only when the response carries code 200 and non-null setting data, it stores that data as
 * JSON in the view model's preferences. Every path puts is_from = 1 on the intent and calls
 * finishAffinity, so the login screen does not stay beneath home.
 */
package app.apple.signin;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.login.ui.LoginActivity;

import androidx.lifecycle.Observer;

import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import app.network.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class CustomerSettingObserver implements Observer {
    /**
     * Screen whose view model, preferences and navigation this observer uses; set once in the
     * constructor.
     */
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
            // Clearing the static reference leaves no dismissed dialog behind for the next
            // isShowing check.
            LoadingDialogManager.progressDialog = null;
        }
        Intent intent = null;
        CustomerSettingResponse data = (CustomerSettingResponse) apiResult.data;
        if (data != null) {
            Integer responseCode = data.responseCode;
            // A null code counts as failure, as does any code but 200; both fall through to
            // navigation without saving anything.
            if (responseCode != null && responseCode.intValue() == 200) {
                CustomerSettingResponse data2 = (CustomerSettingResponse) apiResult.data;
                CustomerSetting responseData = data2 == null ? null : data2.responseData;
                if (responseData != null) {
                    SharedPreferences preferences = loginActivity.getViewModel().getPreferences();
                    Gson gson = new Gson();
                    CustomerSettingResponse data3 = (CustomerSettingResponse) apiResult.data;
                    // Settings are kept as Gson JSON under job_customer_setting, so whatever reads
                    // them must parse a CustomerSetting back from that string.
                    PreferenceUtils.save(preferences, "job_customer_setting", gson.toJson(data3 == null ? null : data3.responseData, CustomerSetting.class));
                    Intent intent2 = new Intent(loginActivity, HomeActivity.class);
                    intent2.putExtra("is_from", 1);
                    loginActivity.startActivity(intent2);
                    loginActivity.finishAffinity();
                    return;
                }
            }
            intent = new Intent(loginActivity, HomeActivity.class);
        } else {
            intent = new Intent(loginActivity, HomeActivity.class);
        }
        intent.putExtra("is_from", 1);
        loginActivity.startActivity(intent);
        loginActivity.finishAffinity();
    }

    public CustomerSettingObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
