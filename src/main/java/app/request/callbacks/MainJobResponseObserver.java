/*
 * Handles the response of the main job sync call for the request list fragment. A payload with
 * code 200 records the time of the job sync in preferences. A payload with any other code goes to
 * the common error handler. A result with no payload shows the stored exception through the
 * fragment.
 */
package app.request.callbacks;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.velrevo.model.MainJobResponse;

import app.network.result.ApiResult;
import app.util2.AppUtils;

import field.service.schedule.management.software.R;

public final class MainJobResponseObserver implements Observer {
    public final RequestListFragment fragment;

    public MainJobResponseObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        RequestListFragment requestListFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Object t = apiResult.data;
        if (t != null) {
            MainJobResponse mainJobResponse = (MainJobResponse) t;
            Integer num = mainJobResponse.responseCode;
            // A missing response code counts as failure, just like any code other than 200.
            if (num != null && num.intValue() == 200) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // The job timestamp is written only when a non-zero general_timestamp has already
                // been stored; otherwise success does nothing here.
                if ((int) requestListFragment.getViewModel().getPreferences().getLong("general_timestamp", 0L) != 0) {
                    requestListFragment.getViewModel().getPreferences().edit().putLong("job_timestamp", System.currentTimeMillis()).apply();
                    return;
                }
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            Context requireContext = requestListFragment.requireContext();
            // When the payload has no response code, -1 is passed to the error handler.
            int i2 = -1;
            MainJobResponse mainJobResponse2 = (MainJobResponse) apiResult.data;
            if (mainJobResponse2 != null) {
                Integer num2 = mainJobResponse2.responseCode;
                if (num2 != null) {
                    i2 = num2.intValue();
                }
            }
            MainJobResponse mainJobResponse3 = (MainJobResponse) apiResult.data;
            String str = null;
            if (mainJobResponse3 != null) {
                str = mainJobResponse3.responseMessage;
            }
            // The server message is preferred, with the generic API error string as fallback.
            if (str == null) {
                str = requestListFragment.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(requireContext, i2, str);
            return;
        }
        // No payload means the request itself failed, so the error goes to the fragment for
        // display.
        requestListFragment.showErrorMessage(apiResult.error);
    }
}
