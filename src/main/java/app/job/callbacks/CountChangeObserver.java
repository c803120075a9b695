/*
 * Receives count updates for the job list fragment through the LiveData observer callback. A null
 * count makes the unboxing throw a NullPointerException, and so does a fragment whose view model
 * is null.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.job.viewmodel.JobListViewModel;

import java.util.Objects;

public final class CountChangeObserver implements Observer<Integer> {
    public final JobListFragment fragment;

    public CountChangeObserver(JobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer t) {
        JobListFragment fragment = this.fragment;
        Integer it = (Integer) t;
        JobListViewModel viewModel = fragment.getViewModel();
        // The value is only unboxed and the view model only null-checked.
        it.intValue();
        Objects.requireNonNull(viewModel);
    }
}
