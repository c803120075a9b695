/*
 * Handles the user status response requested from the settings fragment. It closes the shared
 * loading dialog. On a 200 response it publishes the response's isStatusOff flag to the view
 * model's job step LiveData and saves the same value in preferences under "job_step_setting".
 * Other responses are reported through AppUtils with the server code and message, and a result
 * with no data is shown through the fragment's showErrorMessage. SyncDialogClickListener opens the
 * loading dialog and registers this observer.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.LocalData;
import com.velrevo.model.LocalUserDataResponse;

import field.service.schedule.management.software.R;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class JobStepSettingObserver implements Observer {

    public final SettingsFragment fragment;

    public JobStepSettingObserver(SettingsFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsFragment profileFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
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
            Integer num = ((LocalUserDataResponse) t).responseCode;
            boolean z = false;
            if (num != null && num.intValue() == 200) {
                z = true;
            }
            if (z) {
                // The LiveData receives null when the response has no data or no flag, so its
                // observers must accept null as well as true or false.
                MutableLiveData<Boolean> statusOffLiveData = profileFragment.getViewModel().getJobStepLiveData();
                LocalUserDataResponse localUserDataResponse = (LocalUserDataResponse) apiResult.data;
                Object statusOff = null;
                LocalData localData = localUserDataResponse == null ? null : localUserDataResponse.responseData;
                statusOffLiveData.setValue(localData == null ? null : localData.isStatusOff);
                SharedPreferences preferences = profileFragment.getViewModel().getPreferences();
                LocalUserDataResponse localUserDataResponse2 = (LocalUserDataResponse) apiResult.data;
                LocalData localData2 = localUserDataResponse2 == null ? null : localUserDataResponse2.responseData;
                if (localData2 != null) {
                    statusOff = localData2.isStatusOff;
                }
                // The saved value is the same flag that was pushed to the LiveData above, read
                // again from the response.
                PreferenceUtils.save(preferences, "job_step_setting", statusOff);
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            // requireContext throws if the fragment is no longer attached, so this error path
            // needs an attached fragment.
            Context requireContext = profileFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            LocalUserDataResponse localUserDataResponse3 = (LocalUserDataResponse) apiResult.data;
            // -1 is passed when the response carries no code, and a missing message falls back to
            // the generic API error string.
            int i = -1;
            Integer num2 = localUserDataResponse3 == null ? null : localUserDataResponse3.responseCode;
            if (num2 != null) {
                i = num2.intValue();
            }
            LocalUserDataResponse localUserDataResponse4 = (LocalUserDataResponse) apiResult.data;
            String str = localUserDataResponse4 == null ? null : localUserDataResponse4.responseMessage;
            if (str == null) {
                str = profileFragment.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(requireContext, i, str);
            return;
        }
        profileFragment.showErrorMessage(apiResult.error);
    }
}
