package app.dashboard.listeners;

import android.content.SharedPreferences;

import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;

import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;

/**
 * Caches the customer setting in preferences as JSON.
 */
public final class WelcomeCustomerSettingObserver implements Observer<app.network.result.ApiResult<com.velrevo.model.CustomerSettingResponse>>
{
    public final WelcomeUserActivity $activity;
    
    public WelcomeCustomerSettingObserver(WelcomeUserActivity $receiver) {
        super();
        this.$activity = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(app.network.result.ApiResult<com.velrevo.model.CustomerSettingResponse> result) {
        WelcomeUserActivity activity = this.$activity;
        CustomerSettingResponse data = result.data;
        if (data != null) {
            Integer statusCode = data.responseCode;
            // Only status 200 is accepted. Any other status, or a missing setting, leaves the
            // cached value untouched. The result itself must be non-null.
            if (statusCode != null && statusCode.intValue() == 200) {
                CustomerSettingResponse response = result.data;
                if ((response == null ? null : response.responseData) != null) {
                    SharedPreferences preferences = activity.getViewModel().getPreferences();
                    Gson gson = new Gson();
                    CustomerSettingResponse latestResponse = result.data;
                    // The value is serialized with the CustomerSetting type and stored under
                    // "job_customer_setting".
                    PreferenceUtils.save(preferences, "job_customer_setting",
                            gson.toJson(latestResponse != null ? latestResponse.responseData : null, CustomerSetting.class));
                }
            }
        }
    }
}
