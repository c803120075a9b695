/*
 * Handles the team settings API result on the staff profile screen. It closes any open progress
 * dialog held in LoadingDialogManager. On a 200 response that carries a team setting, it copies
 * that setting into the view model's cached customerSetting and saves the whole customerSetting as
 * JSON under the "job_customer_setting" preference. Null payloads, other codes and responses
 * without a team setting change nothing and show no error.
 */
package app.staff.listeners;

import android.app.Dialog;

import com.velrevo.model.CustomerSetting;
import com.velrevo.model.TeamSetting;
import com.velrevo.model.TeamSettingResponse;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.network.result.ApiResult;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class TeamSettingObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    public TeamSettingObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        TeamSetting teamSetting;
        TeamSetting teamSetting2 = null;
        CustomerSetting responseData;
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // The static field is cleared after dismissing, so later checks treat no dialog as
            // open.
            LoadingDialogManager.progressDialog = null;
        }
        Object response = apiResult.data;
        if (response != null) {
            Integer num = ((TeamSettingResponse) response).responseCode;
            if (num != null && num.intValue() == 200) {
                TeamSettingResponse teamSettingResponse = (TeamSettingResponse) apiResult.data;
                if (teamSettingResponse == null || (responseData = teamSettingResponse.responseData) == null) {
                    teamSetting = null;
                } else {
                    teamSetting = responseData.teamSetting;
                }
                // A 200 response without a team setting leaves both the cached settings and the
                // preference unchanged.
                if (teamSetting != null) {
                    StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
                    CustomerSetting customerSetting = staffProfileCreateActivity.getStaffViewModel().customerSetting;
                    // When customerSetting is null, nothing is copied, and Gson writes the text
                    // "null" to the preference.
                    if (customerSetting != null) {
                        TeamSettingResponse teamSettingResponse2 = (TeamSettingResponse) apiResult.data;
                        if (teamSettingResponse2 != null) {
                            CustomerSetting responseData2 = teamSettingResponse2.responseData;
                            if (responseData2 != null) {
                                // This reads the same teamSetting value already checked as
                                // non-null above.
                                teamSetting2 = responseData2.teamSetting;
                            }
                        }
                        customerSetting.teamSetting = teamSetting2;
                    }
                    // Gson serializes with CustomerSetting.class as the declared type, and the
                    // JSON replaces whatever was stored under that key.
                    PreferenceUtils.save(staffProfileCreateActivity.getStaffViewModel().getApplication(), "job_customer_setting", new Gson().toJson(staffProfileCreateActivity.getStaffViewModel().customerSetting, CustomerSetting.class));
                }
            }
        }
    }
}
