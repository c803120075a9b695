/*
 * After a successful staff dashboard response, stores under "dashboard_timestamp" in the view
 * model's preferences the current time moved back ten minutes, in epoch milliseconds.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.StaffDashBoardResponse;

import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardTimestampObserver implements Observer {
    public final DashboardFragment fragment;

    public DashboardTimestampObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment dashboardFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        // Missing data, or any code other than 200, leaves the stored timestamp unchanged.
        if (apiResult.data != null) {
            Integer responseCode = ((StaffDashBoardResponse) apiResult.data).responseCode;
            boolean z = false;
            if (responseCode != null && responseCode.intValue() == 200) {
                z = true;
            }
            if (z) {
                Calendar instance = Calendar.getInstance();
                // Field 12 is Calendar.MINUTE, so the time moves back ten minutes: a response at
                // 14:30 stores the millisecond value of 14:20 in the default time zone.
                instance.add(12, -10);
                PreferenceUtils.save(dashboardFragment.getViewModel().getPreferences(), "dashboard_timestamp", instance.getTimeInMillis());
            }
        }
    }
}
