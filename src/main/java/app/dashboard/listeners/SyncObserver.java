/*
 * Handles the result of the dashboard sync call. On a 200 response it records the sync time,
 * stores the response's static content as JSON under "service_terms", and asks the fragment to
 * observe user data. Any other response, or a missing body, stops the pull-to-refresh spinner and
 * reports the error. The report uses the response code and message when a body exists, or the
 * result's error object when it does not.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.ui.binding.MainScheduleBinding;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;

import com.google.gson.Gson;
import com.velrevo.model.StaticContent;
import com.velrevo.model.Sync;
import com.velrevo.model.SyncingResponse;

import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;

public final class SyncObserver implements Observer {
    public final DashboardFragment fragment;

    public SyncObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment dashboardFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        if (apiResult.data != null) {
            Integer responseCode = ((SyncingResponse) apiResult.data).responseCode;
            boolean z = false;
            if (responseCode != null && responseCode.intValue() == 200) {
                z = true;
            }
            if (z) {
                // Only the success path records a sync time, so a failed sync leaves the last
                // recorded one in place.
                app.extensions.Analytics.saveSyncTimestamp(dashboardFragment.getViewModel().getPreferences());
                SharedPreferences preferences = dashboardFragment.getViewModel().getPreferences();
                Gson gson = new Gson();
                Sync responseData = ((SyncingResponse) apiResult.data).responseData;
                // A missing responseData still calls save, with Gson's serialisation of the null
                // static content, rather than skipping the write.
                PreferenceUtils.save(preferences, "service_terms", gson.toJson(responseData == null ? null : responseData.staticContent, StaticContent.class));
                // The success path returns without touching the spinner, so it stays as it was.
                dashboardFragment.observeUserData();
                return;
            }
            MainScheduleBinding mainScheduleBinding = dashboardFragment.binding;
            if (mainScheduleBinding != null) {
                mainScheduleBinding.swipeRefresh.setRefreshing(false);
                AppUtils appUtils = AppUtils.INSTANCE;
                Context requireContext = dashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Integer responseCode2 = ((SyncingResponse) apiResult.data).responseCode;
                // A missing code is reported as -1, and a missing message becomes the generic
                // error string. Example: code 401 with no message gives handleApiError(context,
                // 401, generic text).
                int intValue = responseCode2 == null ? -1 : responseCode2.intValue();
                String responseMessage = ((SyncingResponse) apiResult.data).responseMessage;
                if (responseMessage == null) {
                    responseMessage = dashboardFragment.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(requireContext, intValue, responseMessage);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // No body at all, as when the call failed outright; the result's error object is shown
        // instead.
        MainScheduleBinding mainScheduleBinding2 = dashboardFragment.binding;
        if (mainScheduleBinding2 != null) {
            mainScheduleBinding2.swipeRefresh.setRefreshing(false);
            dashboardFragment.showErrorMessage(apiResult.error);
            return;
        }
        // binding is lateinit; reaching this point with it unset throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
