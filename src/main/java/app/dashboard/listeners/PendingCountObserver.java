/*
 * When the observed count is above zero, marks the job step of the home screen's setup details as
 * done. It then republishes the details so their observers refresh, and saves them.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetail;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PendingCountObserver implements Observer {
    public final HomeActivity activity;

    public PendingCountObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.activity;
        Integer num = (Integer) obj;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // Throws NullPointerException if the LiveData emits null; zero or negative counts change
        // nothing.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        if (num.intValue() > 0) {
            SetupDetail setupDetail = (SetupDetail) homeActivity.getHomeViewModel().getSetupDetailData().getValue();
            if (setupDetail != null) {
                // The held object is changed in place, which is why it is posted again for
                // observers to see the change.
                setupDetail.jobCheck = Boolean.TRUE;
            }
            homeActivity.getHomeViewModel().getSetupDetailData().postValue(homeActivity.getHomeViewModel().getSetupDetailData().getValue());
            // Each positive emission repeats this. When no details are held yet, null is posted
            // and also passed to saveSetupDetail.
            homeActivity.getHomeViewModel().saveSetupDetail((SetupDetail) homeActivity.getHomeViewModel().getSetupDetailData().getValue());
        }
    }
}
