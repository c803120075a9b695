package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.util2.PreferenceUtils;
import p.y.c.j_2;

public final class SortOrderObserver implements Observer {
    public final JobListFragment owner;

    @Override
    public final void onChanged(Object obj) {
        JobListFragment jobListFragment = this.owner;
        Boolean sortDescending = (Boolean) obj;
        int initialIndex = JobListFragment.initialIndex;
        j_2.g(jobListFragment, "this$0");
        PreferenceUtils.save(jobListFragment.getViewModel().getPreferences(), "is_job_sort_desc", sortDescending);
    }

    public SortOrderObserver(JobListFragment jobListFragment) {
        this.owner = jobListFragment;
    }
}
