package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetail;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

/**
 * Marks setup as completed once the observed count becomes positive.
 */
public final
class SetupBranchCountObserver implements Observer {
    public final HomeActivity activity;

    @Override
    public final void onChanged(Object t) {
        HomeActivity tmp0 = this.activity;
        Integer it = (Integer) t;
        if (it > 0) {
            SetupDetail setupDetail0 = (SetupDetail) tmp0.getHomeViewModel().getSetupDetailData().getValue();
            if (setupDetail0 != null) {
                setupDetail0.completed = Boolean.TRUE;
            }
            // Re-posts the same object so observers are told of the in-place change.
            tmp0.getHomeViewModel().getSetupDetailData().postValue(tmp0.getHomeViewModel().getSetupDetailData().getValue());
            // Saves whatever value the live data holds, which may be null if no setup detail was
            // loaded.
            tmp0.getHomeViewModel().saveSetupDetail((SetupDetail) tmp0.getHomeViewModel().getSetupDetailData().getValue());
        }
    }

    public SetupBranchCountObserver(HomeActivity homeActivity0) {
        this.activity = homeActivity0;
    }
}
