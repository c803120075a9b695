/*
 * Turns an observed job count into the home view model's job-sync-done flag.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCountObserver implements Observer {
    public final HomeActivity activity;

    @Override
    public final void onChanged(Object o) {
        HomeActivity homeActivity = this.activity;
        Integer count = (Integer) o;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // A null count is treated as 0, so the flag is true only for a positive count: 3 gives
        // true, while 0 or null gives false.
        homeActivity.getHomeViewModel().setJobSyncDone((count == null ? 0 : count.intValue()) > 0);
    }

    public HomeCountObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
