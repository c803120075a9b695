/*
 * Re-applies the job list's date filter each time a new customer-with-properties value arrives.
 * The value itself is ignored and only its arrival matters. The filter position is taken from the
 * view model's jobFilterCache, so the current selection is kept.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.data.customer.result.CustomerWithProperties;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshObserver implements Observer {
    public final JobListFragment owner;

    @Override
    public final void onChanged(Object obj) {
        JobListFragment jobListFragment = this.owner;
        CustomerWithProperties customerWithProperties = (CustomerWithProperties) obj;
        int initialIndex = JobListFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
        jobListFragment.applyDateFilter(jobListFragment.getViewModel().jobFilterCache.getSelectedPosition());
    }

    public RefreshObserver(JobListFragment jobListFragment) {
        this.owner = jobListFragment;
    }
}
