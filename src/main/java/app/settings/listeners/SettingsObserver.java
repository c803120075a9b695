/*
 * Applies the local user data response on the settings screen. After the shared loading dialog
 * closes, code 200 publishes responseData.isStatusOff to the view model's job-step LiveData and
 * saves the same value under "job_step_setting". Other codes go to AppUtils.handleApiError, and a
 * result with no data goes to the activity's handleApiError.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.velrevo.model.LocalData;
import com.velrevo.model.LocalUserDataResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.SettingsActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsObserver implements Observer {
    public final SettingsActivity activity;

    public SettingsObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsActivity settingsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        String str = null;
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
            LocalUserDataResponse localUserDataResponse = (LocalUserDataResponse) data;
            Integer num = localUserDataResponse.responseCode;
            boolean isSuccess = false;
            // A null responseCode counts as a failure.
            if (num != null && num.intValue() == 200) {
                isSuccess = true;
            }
            // Unlike the job settings and service terms observers, a 200 with null responseData is
            // still handled as success here.
            if (isSuccess) {
                MutableLiveData<Boolean> jobStepSetting = settingsActivity.getViewModel().getJobStepLiveData();
                LocalUserDataResponse localUserDataResponse2 = (LocalUserDataResponse) apiResult.data;
                Boolean bool = null;
                LocalData localData = localUserDataResponse2 == null ? null : localUserDataResponse2.responseData;
                // When responseData or isStatusOff is missing, the LiveData is set to null instead
                // of keeping its old value.
                jobStepSetting.setValue(localData == null ? null : localData.isStatusOff);
                SharedPreferences preferences = settingsActivity.getViewModel().getPreferences();
                LocalUserDataResponse localUserDataResponse3 = (LocalUserDataResponse) apiResult.data;
                LocalData localData2 = localUserDataResponse3 == null ? null : localUserDataResponse3.responseData;
                if (localData2 != null) {
                    bool = localData2.isStatusOff;
                }
                // The saved value is the same as the one published above, including a null.
                PreferenceUtils.save(preferences, "job_step_setting", bool);
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            LocalUserDataResponse localUserDataResponse4 = (LocalUserDataResponse) apiResult.data;
            Integer code = localUserDataResponse4 == null ? null : localUserDataResponse4.responseCode;
            // A null code is passed on as -1.
            int intValue = code == null ? -1 : code.intValue();
            LocalUserDataResponse localUserDataResponse5 = (LocalUserDataResponse) apiResult.data;
            if (localUserDataResponse5 != null) {
                str = localUserDataResponse5.responseMessage;
            }
            // With no server message, the generic API error string is used.
            if (str == null) {
                str = settingsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(settingsActivity, intValue, str);
            return;
        }
        // The result has no data, so its error goes to the activity's handler.
        settingsActivity.handleApiError(apiResult.error);
    }
}
