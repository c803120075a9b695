/*
 * Copies each job list update into the view model's cachedFilteredJobs and forwards the update to
 * the filtered-jobs LiveData.
 */
package app.job.viewmodel;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListObserver implements Observer<List<JobWithCustomerModel>> {
    public final JobListViewModel viewModel;

    @Override
    public final void onChanged(List<JobWithCustomerModel> it) {
        JobListViewModel jobListViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(jobListViewModel, "this$0");
        jobListViewModel.cachedFilteredJobs.clear();
        if (it != null) {
            jobListViewModel.cachedFilteredJobs.addAll(it);
        }
        // Unlike GridListObserver, this passes on the incoming list itself. A null update
        // therefore publishes null while the cache is left empty.
        jobListViewModel.getFilteredJobsLiveData().setValue(it);
    }

    public ItemListObserver(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
