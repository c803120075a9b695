package app.settings.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity;

import java.util.ArrayList;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of saving customer settings, storing them locally and closing the screen on
 * success.
 */
public final class SaveInvoiceSettingObserver implements Observer {
    public final InvoiceSettingActivity activity;

    public SaveInvoiceSettingObserver(InvoiceSettingActivity invoiceSettingActivity) {
        this.activity = invoiceSettingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        InvoiceSettingActivity invoiceSettingActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        InvoiceSettingActivity.Companion companion = InvoiceSettingActivity.Companion;
        Intrinsics.checkNotNullParameter(invoiceSettingActivity, "this$0");
        // Dismisses the shared progress dialog and clears the static reference, so a later show
        // starts from null rather than a stale dialog.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            Integer num = ((CustomerSettingResponse) apiResult.data).responseCode;
            String str = null;
            // Success needs both code 200 and non-null responseData; a 200 with no data is treated
            // as an error.
            if (num != null && num.intValue() == 200 && ((CustomerSettingResponse) apiResult.data).responseData != null) {
                // Only an explicit FALSE clears the filters; a null value for job priority leaves
                // them as they are.
                if (Intrinsics.areEqual(invoiceSettingActivity.getViewModel().getHasJobType().getValue(), Boolean.FALSE)) {
                    SharedPreferences dashboardFilterPrefs = invoiceSettingActivity.getViewModel().getPreferences();
                    // Each of the four priority filters is reset to an empty JSON array ("[]")
                    // rather than removed, so readers still find a valid list.
                    PreferenceUtils.save(dashboardFilterPrefs, "dashboard_job_priority_filter", new Gson().toJson(new ArrayList()));
                    SharedPreferences jobFilterPrefs = invoiceSettingActivity.getViewModel().getPreferences();
                    PreferenceUtils.save(jobFilterPrefs, "job_priority_filter", new Gson().toJson(new ArrayList()));
                    SharedPreferences clientFilterPrefs = invoiceSettingActivity.getViewModel().getPreferences();
                    PreferenceUtils.save(clientFilterPrefs, "client_job_priority_filter", new Gson().toJson(new ArrayList()));
                    SharedPreferences scheduleFilterPrefs = invoiceSettingActivity.getViewModel().getPreferences();
                    PreferenceUtils.save(scheduleFilterPrefs, "schedule_job_priority_filter", new Gson().toJson(new ArrayList()));
                }
                SharedPreferences settingPrefs = invoiceSettingActivity.getViewModel().getPreferences();
                Gson gson = new Gson();
                CustomerSettingResponse settingResponse = (CustomerSettingResponse) apiResult.data;
                // The settings are cached before finish(), so the next screen reads the new
                // values.
                PreferenceUtils.save(settingPrefs, "job_customer_setting", gson.toJson(settingResponse != null ? settingResponse.responseData : null, CustomerSetting.class));
                invoiceSettingActivity.finish();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            CustomerSettingResponse codeResponse = (CustomerSettingResponse) apiResult.data;
            // -1 stands for a missing response code.
            int integerValue = -1;
            if (codeResponse != null) {
                Integer code = codeResponse.responseCode;
                if (code != null) {
                    integerValue = code;
                }
            }
            CustomerSettingResponse messageResponse = (CustomerSettingResponse) apiResult.data;
            if (messageResponse != null) {
                str = messageResponse.responseMessage;
            }
            if (str == null) {
                str = invoiceSettingActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(invoiceSettingActivity, integerValue, str);
            return;
        }
        // Null data means the call itself failed.
        invoiceSettingActivity.handleApiError(apiResult.error);
    }
}
