package app.job.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import app.db.repository.coroutines.AppRepository;
import app.job.model.SelectionState;
import app.job.viewmodel.JobListViewModel;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * On branch change, reapplies the date filter and re-observes the staff count for the selected
 * branch.
 */
public final class JobListBranchObserver implements Observer {
    public final JobListFragment fragment;

    public JobListBranchObserver(JobListFragment jobListFragment) {
        this.fragment = jobListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        JobListFragment this$0 = this.fragment;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both branches read the same selection; 4 is the fallback position.
        int i = 4;
        if (companyBranchesBean != null) {
            SelectionState value = (SelectionState) this$0.getViewModel().getFilterModelLiveData().getValue();
            if (value != null) {
                i = value.getSelectedPosition();
            }
        } else {
            SelectionState value2 = (SelectionState) this$0.getViewModel().getFilterModelLiveData().getValue();
            if (value2 != null) {
                i = value2.getSelectedPosition();
            }
        }
        this$0.applyDateFilter(i);
        JobListViewModel G = this$0.getViewModel();
        Objects.requireNonNull(G);
        AppRepository repository = MyBaseApp.getInstance().getLHelper();
        CompanyBranchesBean selectedBranch = (CompanyBranchesBean) G.getBranchLiveData().getValue();
        // A missing branch or branch id queries with branch 0.
        int branchId = 0;
        if (selectedBranch != null) {
            Integer id = selectedBranch.id;
            if (id != null) {
                branchId = id;
            }
        }
        LiveData<Integer> loadStaffCount = repository.getByBranchId(branchId);
        // The new LiveData is kept on the fragment, replacing the reference to the earlier one.
        this$0.countLiveData = loadStaffCount;
        if (loadStaffCount != null) {
            LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
            Observer<Integer> observer = this$0.countObserver;
            if (observer != null) {
                // Bound to the view lifecycle so the observation stops when the view is destroyed.
                loadStaffCount.observe(viewLifecycleOwner, observer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("observerStaff");
                throw null;
            }
        }
    }
}
