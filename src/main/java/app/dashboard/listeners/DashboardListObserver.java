/*
 * Passes each emitted payment status list straight to the view model's service list, so anything
 * observing that list receives it.
 */
package app.dashboard.listeners;

import java.util.List;
import app.model2.PaymentStatusModel;

import androidx.lifecycle.Observer;

/**
 * Forwards the received list to the dashboard view model.
 */
public final class DashboardListObserver implements Observer<List<PaymentStatusModel>> {
    public final DashboardFragment fragment;

    public DashboardListObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<PaymentStatusModel> list) {
        DashboardFragment dashboardFragment = fragment;
        List localCount = (List) list;
        // setValue must run on the main thread, which holds here because LiveData calls observers
        // there.
        dashboardFragment.getViewModel().getServiceList().setValue(localCount);
    }

}
