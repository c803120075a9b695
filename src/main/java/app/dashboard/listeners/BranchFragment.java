/*
 * Handles the customer-setting API result for the DashboardFragment it holds. The refresh spinner
 * is stopped first on every result. A 200 response that carries response data is stored as JSON in
 * preferences, loaded back into the view model's customerSetting, and used to set the trial flag.
 * Any other response with data is passed to AppUtils.handleApiError, and a result with no data
 * shows the result's error through the fragment.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;

import com.google.gson.Gson;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingResponse;
import com.velrevo.model.JobSetting;

import field.service.schedule.management.software.R;

import kotlin.text.StringsKt;

public final
class BranchFragment implements Observer {
    public final DashboardFragment fragment;

    @Override
    public final void onChanged(Object t) {
        DashboardFragment tmp0 = this.fragment;
        ApiResult resource00 = (ApiResult) t;
        SwipeRefreshLayout layout0 = tmp0.binding.swipeRefresh;
        layout0.setRefreshing(false);
        Object t1 = resource00.data;
        if (t1 != null) {
            Integer j = ((CustomerSettingResponse) t1).responseCode;
            // A null response code counts as a failure.
            if (j != null && j.intValue() == 200) {
                CustomerSettingResponse customerSettingResponse0 = (CustomerSettingResponse) resource00.data;
                // A 200 response with null response data does not return here; it drops to the
                // error handling below and reports code 200.
                if ((customerSettingResponse0 == null ? null : customerSettingResponse0.responseData) != null) {
                    SharedPreferences preferences0 = tmp0.getViewModel().getPreferences();
                    Gson gson0 = new Gson();
                    CustomerSettingResponse customerSettingResponse1 = (CustomerSettingResponse) resource00.data;
                    PreferenceUtils.save(preferences0, "job_customer_setting", gson0.toJson(customerSettingResponse1 == null ? null : customerSettingResponse1.responseData, CustomerSetting.class));
                    // The setting is parsed back from the stored preference rather than taken from
                    // the response, so the view model matches what is saved under the same key.
                    tmp0.getViewModel().customerSetting = new Gson().fromJson(tmp0.getViewModel().getPreferences().getString("job_customer_setting", ""), CustomerSetting.class);
                    MutableLiveData<Boolean> liveData0 = tmp0.getViewModel().getTrialFlag();
                    CustomerSetting customerSetting0 = tmp0.getViewModel().customerSetting;
                    String s = null;
                    if (customerSetting0 != null) {
                        JobSetting jobSetting0 = customerSetting0.jobSetting;
                        if (jobSetting0 != null) {
                            s = jobSetting0.value;
                        }
                    }
                    // True only when the job setting value is non-null and has a non-whitespace
                    // character; a missing setting, job setting or value gives false.
                    liveData0.setValue(!(s == null || StringsKt.isBlank(s)));
                    return;
                }
            }
            AppUtils instance0 = AppUtils.INSTANCE;
            // requireContext throws if the fragment is no longer attached.
            Context context0 = tmp0.requireContext();
            CustomerSettingResponse customerSettingResponse2 = (CustomerSettingResponse) resource00.data;
            // The code is passed on as -1 when the response or its code is null, and the message
            // falls back to the generic API-error string.
            int k = -1;
            if (customerSettingResponse2 != null) {
                Integer code = customerSettingResponse2.responseCode;
                if (code != null) {
                    k = code;
                }
            }
            String s1 = null;
            CustomerSettingResponse customerSettingResponse3 = (CustomerSettingResponse) resource00.data;
            if (customerSettingResponse3 != null) {
                s1 = customerSettingResponse3.responseMessage;
            }
            if (s1 == null) {
                s1 = tmp0.getString(R.string.msg_error_api_call);
            }
            instance0.handleApiError(context0, k, s1);
        }
        else {
            tmp0.showErrorMessage(resource00.error);
        }
    }

    public BranchFragment(DashboardFragment dashboardFragment0) {
        this.fragment = dashboardFragment0;
    }
}
