/*
 * Re-subscribes three dashboard streams whenever the observed LiveData emits: job status counts,
 * the payment summary, and the job-with-customer search. Each stream follows the same three steps.
 * First, observers are removed from the LiveData previously stored on the fragment. Then the new
 * LiveData is stored in that field. Last, the fragment's matching observer is attached under the
 * view lifecycle owner.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.model2.JobStatusCountsModel;
import app.model2.PaymentStatusModel;
import dashboard.viewmodel.DashboardViewModel;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.util.List;

public final class JobLiveDataObserver implements Observer {
    public final DashboardFragment fragment;

    public JobLiveDataObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final DashboardFragment dashboardFragment = this.fragment;
        // The new value itself is not used; every change re-subscribes the dashboard data.
        LiveData<JobStatusCountsModel> stats = dashboardFragment.getViewModel().getStats();
        // Clearing the old stream first stops repeated emissions from leaving stale LiveData still
        // feeding the fragment. removeObservers drops every observer bound to this owner on that
        // LiveData, not only the fragment's one.
        if (dashboardFragment.pendingJobData != null) {
            dashboardFragment.pendingJobData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        // The new LiveData is stored even when it is null, so the next emission skips removal for
        // this stream.
        dashboardFragment.pendingJobData = stats;
        if (stats != null) {
            stats.observe(dashboardFragment.getViewLifecycleOwner(), dashboardFragment.responseJobCountObserver);
        }
        LiveData<List<PaymentStatusModel>> summaryData = dashboardFragment.getViewModel().getSummaryData();
        if (dashboardFragment.jobCountData != null) {
            dashboardFragment.jobCountData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        dashboardFragment.jobCountData = summaryData;
        if (summaryData != null) {
            summaryData.observe(dashboardFragment.getViewLifecycleOwner(), dashboardFragment.responseJobPaymentObserver);
        }
        LiveData<List<JobWithCustomerModel>> jobWithCustomer = dashboardFragment.getViewModel().searchJobs("");
        if (dashboardFragment.jobWithCustomerData != null) {
            dashboardFragment.jobWithCustomerData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        dashboardFragment.jobWithCustomerData = jobWithCustomer;
        if (jobWithCustomer != null) {
            jobWithCustomer.observe(dashboardFragment.getViewLifecycleOwner(), dashboardFragment.jobWithCustomerObserver);
        }
    }
}
