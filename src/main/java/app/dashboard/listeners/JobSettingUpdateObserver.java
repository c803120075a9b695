package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.CustomerSettingResponse;

import app.network.result.ApiResult;

import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

/**
 * Shared stateless observer for customer settings results.
 */
public final class JobSettingUpdateObserver implements Observer {

    public static final JobSettingUpdateObserver INSTANCE = new JobSettingUpdateObserver();

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        SetupAccountActivity.Companion companion = SetupAccountActivity.Companion;
        // Reads the response code but takes no action on any value, so every result is ignored.
        CustomerSettingResponse customerSettingResponse = (CustomerSettingResponse) apiResult.data;
        if (customerSettingResponse != null) {
            Integer responseCode = customerSettingResponse.responseCode;
            if (responseCode != null) {
                responseCode.intValue();
            }
        }
    }
}
