package app.dashboard.listeners;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Forwards the received list to the dashboard view model.
 */
public final class DashboardListObserver implements Observer {
    public final DashboardFragment fragment;

    public DashboardListObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object list) {
        DashboardFragment dashboardFragment = fragment;
        List localCount = (List) list;
        // setValue must run on the main thread.
        dashboardFragment.getViewModel().getServiceList().setValue(localCount);
    }

}
