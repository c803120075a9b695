/*
 * Reacts to a count of local records on the welcome screen. Once the count is above zero, it flags
 * the current setup detail as having local records, re-posts that same object so its observers
 * run, and saves it.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetail;

import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;

/**
 * Marks the local records step as done once any exist and saves the setup detail.
 */
public final class WelcomeCountObserver implements Observer {
    public final WelcomeUserActivity activity;

    public WelcomeCountObserver(WelcomeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        WelcomeUserActivity welcomeActivity = activity;
        Integer localCount = (Integer) result;
        if (localCount.intValue() > 0) {
            SetupDetail setupDetail = (SetupDetail) welcomeActivity.getViewModel().getSetupDetailData().getValue();
            if (setupDetail != null)
                setupDetail.localRecordsAdded = Boolean.TRUE;
            // postValue dispatches later on the main thread; if the detail is null, null is still
            // posted and saved.
            welcomeActivity.getViewModel().getSetupDetailData().postValue(welcomeActivity.getViewModel().getSetupDetailData().getValue());
            welcomeActivity.getViewModel().saveSetupDetail((SetupDetail) welcomeActivity.getViewModel().getSetupDetailData().getValue());
        }
    }
}
