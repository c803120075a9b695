/*
 * Forwards every observed setup detail, null included, to the home view model's
 * updateSetupProgress without inspecting it.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetail;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSetupObserver implements Observer {
    public final HomeActivity activity;

    @Override
    public final void onChanged(Object o) {
        HomeActivity homeActivity = this.activity;
        SetupDetail setupDetail = (SetupDetail) o;
        HomeActivity.Companion companion = HomeActivity.Companion;
        // Throws if the observer was built without an activity, before the view model is reached.
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        homeActivity.getHomeViewModel().updateSetupProgress(setupDetail);
    }

    public HomeSetupObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
