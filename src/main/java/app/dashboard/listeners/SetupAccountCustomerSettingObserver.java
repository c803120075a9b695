package app.dashboard.listeners;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import dashboard.viewmodel.SetupAccountViewModel;
import app.network.callback.SettingsRepository;
import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

import com.google.gson.Gson;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;
import com.velrevo.model.JobSetting;

import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

/**
 * Handles the customer-setting result: caches it in preferences, then pushes a job-setting update
 * built from it.
 */
public final class SetupAccountCustomerSettingObserver implements Observer {
    public final SetupAccountActivity activity;

    public SetupAccountCustomerSettingObserver(SetupAccountActivity setupAccountActivity) {
        this.activity = setupAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SetupAccountActivity setupAccountActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Object data = apiResult.data;
        if (data != null) {
            Integer responseCode = ((CustomerSettingResponse) data).responseCode;
            // Only a response code of exactly 200 continues; a null code, another code or null
            // data is ignored silently.
            if (responseCode != null && responseCode.intValue() == 200) {
                CustomerSettingResponse response = (CustomerSettingResponse) apiResult.data;
                Integer jobSettingId = null;
                if ((response == null ? null : response.responseData) != null) {
                    SharedPreferences preferences = setupAccountActivity.getViewModel().getPreferences();
                    CustomerSettingResponse savedResponse = (CustomerSettingResponse) apiResult.data;
                    // The settings are stored as JSON under "job_customer_setting" and then read
                    // back from preferences, so the view model holds the same value that was
                    // saved.
                    PreferenceUtils.save(preferences, "job_customer_setting",
                            new Gson().toJson(savedResponse == null ? null : savedResponse.responseData, CustomerSetting.class));
                    final SetupAccountViewModel viewModel = setupAccountActivity.getViewModel();
                    viewModel.customerSetting = new Gson().fromJson(viewModel.getPreferences().getString("job_customer_setting", ""), CustomerSetting.class);
                    SettingsRepository settingsRepository = (SettingsRepository) viewModel.settingsRepository.getValue();
                    // A missing token becomes an empty string rather than null before it is sent.
                    String string = viewModel.getPreferences().getString("user_authentication_token", "");
                    if (string == null) {
                        string = "";
                    }
                    CustomerSetting customerSetting = viewModel.customerSetting;
                    if (customerSetting != null) {
                        JobSetting jobSetting = customerSetting.jobSetting;
                        if (jobSetting != null) {
                            // jobSettingId stays null when the settings or their job setting are
                            // absent, and null is passed on as-is.
                            jobSettingId = jobSetting.jobSettingId;
                        }
                    }
                    // Apart from the token and jobSettingId, every argument is a fixed value; the
                    // result is observed against the activity lifecycle.
                    settingsRepository.updateJobSetting(string, jobSettingId, 4, 1.0d, "Low", Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, 15, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, 60, 0, Boolean.FALSE, null, null, null)
                            .observe(setupAccountActivity, JobSettingUpdateObserver.INSTANCE);
                }
            }
        }
    }
}
