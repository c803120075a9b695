package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetail;

import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;

import app.model2.SetupModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the setup flags that are not yet done from the received count and saves the setup detail.
 */
public final class WelcomeSetupStatusObserver implements Observer {
    public final WelcomeUserActivity activity;

    public WelcomeSetupStatusObserver(WelcomeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        WelcomeUserActivity welcomeActivity = activity;
        SetupModel model = (SetupModel) result;
        if (model != null) {
            SetupDetail currentDetail = (SetupDetail) welcomeActivity.getViewModel().getSetupDetailData().getValue();
            // A flag already true is never reset, so a later count of 0 cannot undo finished
            // setup.
            if ((currentDetail == null ? true : !Intrinsics.areEqual(currentDetail.hasRecords, Boolean.TRUE))) {
                SetupDetail detailToUpdate = (SetupDetail) welcomeActivity.getViewModel().getSetupDetailData().getValue();
                if (detailToUpdate != null)
                    detailToUpdate.hasRecords = (model.getJobCheck() != null ? model.getJobCheck() : 0) > 0;
            }
            SetupDetail latestDetail = (SetupDetail) welcomeActivity.getViewModel().getSetupDetailData().getValue();
            if ((latestDetail == null ? true : !Intrinsics.areEqual(latestDetail.recordsAdded, Boolean.TRUE))) {
                SetupDetail addedDetail = (SetupDetail) welcomeActivity.getViewModel().getSetupDetailData().getValue();
                if (addedDetail != null)
                    addedDetail.recordsAdded = (model.getJobCheck() != null ? model.getJobCheck() : 0) > 0;
            }
            // Posts the object changed in place so observers update, then saves it; nothing
            // happens while the detail is null.
            welcomeActivity.getViewModel().getSetupDetailData().postValue(welcomeActivity.getViewModel().getSetupDetailData().getValue());
            welcomeActivity.getViewModel().saveSetupDetail((SetupDetail) welcomeActivity.getViewModel().getSetupDetailData().getValue());
        }
    }
}
