/*
 * Processes the customer settings response on the customer settings screen. After closing the
 * shared loading dialog, a 200 response carrying settings data is serialised with Gson and saved
 * to preferences under "job_customer_setting". The same object is also kept in the view model's
 * customerSetting field. Any other response with data is reported through AppUtils, and a result
 * without data goes to the activity's error handler. The view model's loadFlags runs at the end on
 * every path, whether or not the save happened.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.CustomerSettingActivity;

import app.network.result.ApiResult;
import app.settings.viewmodel.JobSettingsViewModel;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSettingResponseObserver implements Observer {

    public final CustomerSettingActivity activity;

    public CustomerSettingResponseObserver(CustomerSettingActivity customerSettingActivity) {
        this.activity = customerSettingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CustomerSettingActivity customerSettingActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(customerSettingActivity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object t = apiResult.data;
        if (t != null) {
            Integer num = ((CustomerSettingResponse) t).responseCode;
            // The labelled block lets the success path break out past the error reporting while
            // still reaching the loadFlags call that follows the block.
            handled:
            {
                boolean z = false;
                if (num != null && num.intValue() == 200) {
                    z = true;
                }
                if (z) {
                    CustomerSettingResponse t2 = (CustomerSettingResponse) apiResult.data;
                    // A 200 code alone is not enough; if responseData is missing, the code falls
                    // through and reports the response as an error.
                    if ((t2 == null ? null : t2.responseData) != null) {
                        SharedPreferences preferences = customerSettingActivity.getViewModel().getPreferences();
                        Gson gson = new Gson();
                        CustomerSettingResponse t3 = (CustomerSettingResponse) apiResult.data;
                        // The settings are stored as JSON text written against the CustomerSetting
                        // type, and the in-memory copy is then set from the same response.
                        PreferenceUtils.save(preferences, "job_customer_setting",
                                gson.toJson((Object) (t3 == null ? null : t3.responseData), CustomerSetting.class));
                        JobSettingsViewModel viewModel = customerSettingActivity.getViewModel();
                        CustomerSettingResponse t4 = (CustomerSettingResponse) apiResult.data;
                        viewModel.customerSetting = t4 == null ? null : t4.responseData;
                        break handled;
                    }
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                CustomerSettingResponse customerSettingResponse = (CustomerSettingResponse) apiResult.data;
                // -1 is passed when the response has no code, and the generic API error text is
                // used when it has no message.
                int intValue = -1;
                if (customerSettingResponse != null) {
                    Integer num2 = customerSettingResponse.responseCode;
                    if (num2 != null) {
                        intValue = num2;
                    }
                }
                CustomerSettingResponse customerSettingResponse2 = (CustomerSettingResponse) apiResult.data;
                String str = customerSettingResponse2 == null ? null : customerSettingResponse2.responseMessage;
                if (str == null) {
                    str = customerSettingActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(customerSettingActivity, intValue, str);
            }
            customerSettingActivity.getViewModel().loadFlags();
        } else {
            customerSettingActivity.handleApiError(apiResult.error);
        }
        customerSettingActivity.getViewModel().loadFlags();
    }
}
