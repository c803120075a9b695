/*
 * Saves the job list's sort direction. Each new Boolean value is written under the preference key
 * is_job_sort_desc in the view model's preferences, where it can be read back later.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.util2.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SortOrderObserver implements Observer {
    public final JobListFragment owner;

    @Override
    public final void onChanged(Object obj) {
        JobListFragment jobListFragment = this.owner;
        // A null value is passed to save as it is.
        Boolean sortDescending = (Boolean) obj;
        int initialIndex = JobListFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
        PreferenceUtils.save(jobListFragment.getViewModel().getPreferences(), "is_job_sort_desc", sortDescending);
    }

    public SortOrderObserver(JobListFragment jobListFragment) {
        this.owner = jobListFragment;
    }
}
