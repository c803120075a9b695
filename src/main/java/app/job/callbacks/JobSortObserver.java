/*
 * Persists each sort-direction value emitted to the job list under the preference key
 * is_job_sort_desc in the fragment's view model preferences, so the chosen order is written on
 * every change.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.util2.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class JobSortObserver implements Observer {
    public final JobListFragment fragment;

    public JobSortObserver(JobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        {
            final JobListFragment s = fragment;
                Boolean IsDesc = (Boolean) t;
                Intrinsics.checkNotNullParameter(s, "this$0");
                PreferenceUtils.save(s.getViewModel().getPreferences(), "is_job_sort_desc", IsDesc);

        }
    }
}
