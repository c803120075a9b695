/*
 * Handles the save response of the job settings screen. After the shared loading dialog closes,
 * code 200 with a non-null responseData stores the returned CustomerSetting under
 * "job_customer_setting". It then sets RESULT_OK and closes the screen. Before that, it resets
 * four saved priority filters when the view model reports no job types. A 200 without responseData
 * goes the same error way as any other code. A result with no data goes to the activity's
 * handleApiError.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.JobSettingActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class JobSettingObserver implements Observer {

    public final JobSettingActivity activity;

    public JobSettingObserver(JobSettingActivity jobSettingActivity) {
        this.activity = jobSettingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobSettingActivity jobSettingActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(jobSettingActivity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            CustomerSettingResponse customerSettingResponse = (CustomerSettingResponse) data;
            Integer num = customerSettingResponse.responseCode;
            boolean isSuccess = false;
            // A null responseCode counts as a failure.
            if (num != null && num.intValue() == 200) {
                isSuccess = true;
            }
            if (isSuccess) {
                CustomerSettingResponse customerSettingResponse2 = (CustomerSettingResponse) apiResult.data;
                CustomerSetting customerSetting = customerSettingResponse2 == null ? null : customerSettingResponse2.responseData;
                if (customerSetting != null) {
                    // Only an explicit FALSE clears the filters; a null hasJobType value leaves
                    // them as they are.
                    if (Intrinsics.areEqual(jobSettingActivity.getViewModel().getHasJobType().getValue(), Boolean.FALSE)) {
                        // Each filter key gets the JSON of an empty ArrayList, "[]", so code that
                        // reads and parses these keys gets an empty list.
                        PreferenceUtils.save(jobSettingActivity.getViewModel().getPreferences(), "dashboard_job_priority_filter", new Gson().toJson(new ArrayList()));
                        PreferenceUtils.save(jobSettingActivity.getViewModel().getPreferences(), "job_priority_filter", new Gson().toJson(new ArrayList()));
                        PreferenceUtils.save(jobSettingActivity.getViewModel().getPreferences(), "client_job_priority_filter", new Gson().toJson(new ArrayList()));
                        PreferenceUtils.save(jobSettingActivity.getViewModel().getPreferences(), "schedule_job_priority_filter", new Gson().toJson(new ArrayList()));
                    }
                    SharedPreferences preferences = jobSettingActivity.getViewModel().getPreferences();
                    Gson serializer = new Gson();
                    CustomerSettingResponse customerSettingResponse3 = (CustomerSettingResponse) apiResult.data;
                    // The setting is written as JSON with CustomerSetting.class as the declared
                    // type.
                    PreferenceUtils.save(preferences, "job_customer_setting", serializer.toJson(customerSettingResponse3 != null ? customerSettingResponse3.responseData : null, CustomerSetting.class));
                    // RESULT_OK tells the caller the settings have changed.
                    jobSettingActivity.setResult(Activity.RESULT_OK, new Intent());
                    // setResult comes before finish, so the RESULT_OK result is set when the
                    // screen closes.
                    jobSettingActivity.finish();
                    return;
                }
            }
            // Reached for any code other than 200 and also for a 200 with null responseData; in
            // the second case the code passed on is 200.
            AppUtils appUtils = AppUtils.INSTANCE;
            CustomerSettingResponse customerSettingResponse4 = (CustomerSettingResponse) apiResult.data;
            Integer code = customerSettingResponse4 == null ? null : customerSettingResponse4.responseCode;
            // A null code is passed on as -1.
            int intValue = code == null ? -1 : code.intValue();
            CustomerSettingResponse customerSettingResponse5 = (CustomerSettingResponse) apiResult.data;
            String string = null;
            if (customerSettingResponse5 != null) {
                string = customerSettingResponse5.responseMessage;
            }
            // With no server message, the generic API error string is used.
            if (string == null) {
                string = jobSettingActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(jobSettingActivity, intValue, string);
            return;
        }
        // The result has no data, so its error goes to the activity's handler.
        jobSettingActivity.handleApiError(apiResult.error);
    }
}
