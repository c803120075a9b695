/*
 * Reacts to each customer-setting API result delivered to the sync service. When the result
 * carries data with response code 200 and a non-null payload, it serialises the payload with Gson
 * and stores it in the service's shared preferences under "job_customer_setting". Any other result
 * leaves storage untouched.
 */
package app.state;

import android.content.SharedPreferences;

import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;

import com.google.gson.Gson;

import field.service.schedule.management.software.backgrounservice.DataBaseSyncService;

import app.network.result.ApiResult;

import app.util2.PreferenceUtils;

import androidx.lifecycle.Observer;

public final class CustomerSettingObserver implements Observer {
    public final DataBaseSyncService service;

    public CustomerSettingObserver(DataBaseSyncService dataBaseSyncService) {
        this.service = dataBaseSyncService;
    }

    @Override
    public void onChanged(Object input) {
        // The cast assumes the observed LiveData only emits ApiResult values; anything else throws
        // ClassCastException.
        handleChange(service, (ApiResult) input);
    }

    private static void handleChange(DataBaseSyncService service, ApiResult it) {
        if (it.data != null) {
            Integer responseCode = ((CustomerSettingResponse) it.data).responseCode;
            // The null check comes first because comparing a null Integer with 200 would unbox it
            // and throw.
            if (responseCode != null && responseCode == 200) {
                CustomerSettingResponse customerSettingResponse = (CustomerSettingResponse) it.data;
                if ((customerSettingResponse != null ? customerSettingResponse.responseData : null) != null) {
                    SharedPreferences sharedPreferences = service.preferences;
                    Gson gsonBuilder = new Gson();
                    CustomerSettingResponse customerSettingResponse2 = (CustomerSettingResponse) it.data;
                    PreferenceUtils.save(sharedPreferences, "job_customer_setting", gsonBuilder.toJson(customerSettingResponse2 != null ? customerSettingResponse2.responseData : null, CustomerSetting.class));
                }
            }
        }
    }
}
