/*
 * Copies each job list update into the view model's cachedJobs and republishes that cache through
 * the all-jobs LiveData. A null update empties the cache and publishes the empty list.
 */
package app.job.viewmodel;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GridListObserver implements Observer<List<JobWithCustomerModel>> {
    public final JobListViewModel viewModel;

    @Override
    public final void onChanged(List<JobWithCustomerModel> it) {
        JobListViewModel jobListViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(jobListViewModel, "this$0");
        jobListViewModel.cachedJobs.clear();
        if (it != null) {
            jobListViewModel.cachedJobs.addAll(it);
        }
        // The cache object itself is published, not the incoming list.
        jobListViewModel.getAllJobsLiveData().setValue(jobListViewModel.cachedJobs);
    }

    public GridListObserver(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
