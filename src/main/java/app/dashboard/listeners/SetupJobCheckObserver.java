package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetail;

import app.model2.SetupModel;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the job check count into the two setup flags, but only for flags not already true.
 */
public final class SetupJobCheckObserver implements Observer {
    public final HomeActivity activity;

    public SetupJobCheckObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.activity;
        SetupModel setupModel = (SetupModel) obj;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (setupModel != null) {
            SetupDetail setupDetail = (SetupDetail) homeActivity.getHomeViewModel().getSetupDetailData().getValue();
            boolean z = false;
            // A flag already true is never reset to false by a later count of 0.
            if (setupDetail == null ? true : true ^ Intrinsics.areEqual(setupDetail.goForJobCheck, Boolean.TRUE)) {
                SetupDetail setupDetail2 = (SetupDetail) homeActivity.getHomeViewModel().getSetupDetailData().getValue();
                if (setupDetail2 != null) {
                    Integer jobCheck = setupModel.getJobCheck();
                    // A null count is treated as 0, giving false.
                    setupDetail2.goForJobCheck = Boolean.valueOf((jobCheck == null ? 0 : jobCheck.intValue()) > 0);
                }
            }
            SetupDetail setupDetail3 = (SetupDetail) homeActivity.getHomeViewModel().getSetupDetailData().getValue();
            if (setupDetail3 == null ? true : true ^ Intrinsics.areEqual(setupDetail3.assignJobCheck, Boolean.TRUE)) {
                SetupDetail setupDetail4 = (SetupDetail) homeActivity.getHomeViewModel().getSetupDetailData().getValue();
                if (setupDetail4 != null) {
                    Integer jobCheck2 = setupModel.getJobCheck();
                    if ((jobCheck2 == null ? 0 : jobCheck2.intValue()) > 0) {
                        z = true;
                    }
                    setupDetail4.assignJobCheck = Boolean.valueOf(z);
                }
            }
            // Reposts and saves even when nothing changed; null setup details are posted and saved
            // as null.
            homeActivity.getHomeViewModel().getSetupDetailData().postValue(homeActivity.getHomeViewModel().getSetupDetailData().getValue());
            homeActivity.getHomeViewModel().saveSetupDetail((SetupDetail) homeActivity.getHomeViewModel().getSetupDetailData().getValue());
        }
    }
}
