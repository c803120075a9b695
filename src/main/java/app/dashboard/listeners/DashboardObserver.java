/*
 * Runs whenever the dashboard's selected branch emits. For each of six dashboard queries it
 * detaches the fragment's observer from the previous LiveData, fetches a fresh LiveData, and
 * attaches the matching observer under the fragment's view lifecycle owner. Five queries come from
 * the dashboard view model; the sixth comes from the app repository, keyed by the selected branch
 * id. The LiveData handles are fragment fields shared between calls. The fragment's observer
 * fields must all be assigned before the first emission, or an uninitialized-property exception is
 * thrown.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import dashboard.viewmodel.DashboardViewModel;
import app.db.repository.coroutines.AppRepository;
import app.model2.FieldStaffStatusModel;
import app.model2.JobCountByDayModel;
import app.model2.JobStatusCountsModel;
import app.model2.PaymentStatusModel;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardObserver implements Observer {
    public final DashboardFragment fragment;

    public DashboardObserver(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment dashboardFragment = this.fragment;
        // The branch id used further down is read from the view model's selected branch, not from
        // this value.
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        // Each query is replaced after the previous one is unobserved.
        if (dashboardFragment.pendingJobData != null) {
            // removeObservers drops every observer registered on the old LiveData under this
            // owner, so the previous query's results stop reaching the fragment.
            // getViewLifecycleOwner throws if the fragment's view does not exist, so this must run
            // while the view is alive.
            dashboardFragment.pendingJobData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        // The new handle is stored in the field before observing, so the next emission can detach
        // it.
        dashboardFragment.pendingJobData = dashboardFragment.getViewModel().getStats();
        LiveData<JobStatusCountsModel> liveData = dashboardFragment.pendingJobData;
        if (liveData != null) {
            LifecycleOwner viewLifecycleOwner = dashboardFragment.getViewLifecycleOwner();
            Observer<JobStatusCountsModel> observer = dashboardFragment.responseJobCountObserver;
            if (observer != null) {
                liveData.observe(viewLifecycleOwner, observer);
            } else {
                // Reached only when the observer field was never assigned. The throw null after it
                // never runs and only ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("responseJobCountObserver");
                throw null;
            }
        }
        if (dashboardFragment.staffStatusData != null) {
            dashboardFragment.staffStatusData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        // Same swap pattern as above, applied to the staff status query.
        dashboardFragment.staffStatusData = dashboardFragment.getViewModel().getJobPriorityData();
        LiveData<List<FieldStaffStatusModel>> liveData2 = dashboardFragment.staffStatusData;
        if (liveData2 != null) {
            LifecycleOwner viewLifecycleOwner2 = dashboardFragment.getViewLifecycleOwner();
            Observer<List<FieldStaffStatusModel>> observer2 = dashboardFragment.observerStaffStatus;
            if (observer2 != null) {
                liveData2.observe(viewLifecycleOwner2, observer2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("observerStaffStatus");
                throw null;
            }
        }
        if (dashboardFragment.jobCountData != null) {
            dashboardFragment.jobCountData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        // Same swap pattern, applied to the payment summary list.
        dashboardFragment.jobCountData = dashboardFragment.getViewModel().getSummaryData();
        LiveData<List<PaymentStatusModel>> liveData3 = dashboardFragment.jobCountData;
        if (liveData3 != null) {
            LifecycleOwner viewLifecycleOwner3 = dashboardFragment.getViewLifecycleOwner();
            Observer<List<PaymentStatusModel>> observer3 = dashboardFragment.responseJobPaymentObserver;
            if (observer3 != null) {
                liveData3.observe(viewLifecycleOwner3, observer3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("responseJobPaymentObserver");
                throw null;
            }
        }
        if (dashboardFragment.jobCountLiveData != null) {
            dashboardFragment.jobCountLiveData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        // Same swap pattern, applied to the per-day job counts.
        dashboardFragment.jobCountLiveData = dashboardFragment.getViewModel().getMonthlyJobs();
        LiveData<List<JobCountByDayModel>> liveData4 = dashboardFragment.jobCountLiveData;
        if (liveData4 != null) {
            LifecycleOwner viewLifecycleOwner4 = dashboardFragment.getViewLifecycleOwner();
            Observer<List<JobCountByDayModel>> observer4 = dashboardFragment.responseJobCountDashboardObserver;
            if (observer4 != null) {
                liveData4.observe(viewLifecycleOwner4, observer4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("responseJobCountDashboardObserver");
                throw null;
            }
        }
        if (dashboardFragment.jobWithCustomerData != null) {
            dashboardFragment.jobWithCustomerData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        // An empty search text is passed to searchJobs for the jobs list on the dashboard.
        dashboardFragment.jobWithCustomerData = dashboardFragment.getViewModel().searchJobs("");
        LiveData<List<JobWithCustomerModel>> liveData5 = dashboardFragment.jobWithCustomerData;
        if (liveData5 != null) {
            LifecycleOwner viewLifecycleOwner5 = dashboardFragment.getViewLifecycleOwner();
            Observer<List<JobWithCustomerModel>> observer5 = dashboardFragment.jobWithCustomerObserver;
            if (observer5 != null) {
                liveData5.observe(viewLifecycleOwner5, observer5);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("observerJobs");
                throw null;
            }
        }
        DashboardViewModel viewModel = dashboardFragment.getViewModel();
        // Throws NullPointerException on a null view model before the repository is touched.
        Objects.requireNonNull(viewModel);
        AppRepository repository = MyBaseApp.getInstance().getLHelper();
        // getValue returns the branch currently held, or null if none has been set yet.
        CompanyBranchesBean selectedBranch = (CompanyBranchesBean) viewModel.getSelectedBranch().getValue();
        // A missing branch or branch id falls back to 0. Example: a selected branch with id 12
        // queries branch 12, while no selection queries 0.
        int branchId = 0;
        if (selectedBranch != null) {
            Integer id = selectedBranch.id;
            if (id != null) {
                branchId = id;
            }
        }
        if (dashboardFragment.maintenanceNoteData != null) {
            dashboardFragment.maintenanceNoteData.removeObservers(dashboardFragment.getViewLifecycleOwner());
        }
        // Unlike the five queries above, this one goes straight to the repository rather than
        // through the view model.
        dashboardFragment.maintenanceNoteData = repository.getByBranchId(branchId);
        LiveData<Integer> liveData6 = dashboardFragment.maintenanceNoteData;
        if (liveData6 != null) {
            LifecycleOwner viewLifecycleOwner6 = dashboardFragment.getViewLifecycleOwner();
            Observer<Integer> observer6 = dashboardFragment.observerStaff;
            if (observer6 != null) {
                liveData6.observe(viewLifecycleOwner6, observer6);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("observerStaff");
                throw null;
            }
        }
    }
}
