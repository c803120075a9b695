/*
 * Copies each emitted branch list into the view model's shared branches list, replacing its
 * contents in place instead of swapping the list object, and picks the first branch only when
 * nothing is selected yet.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import dashboard.viewmodel.DashboardViewModel;

import java.util.List;

/**
 * Replaces the branch list and selects the first branch when none is selected yet.
 */
public final class BranchListObserver implements Observer {
    public final DashboardFragment fragment;

    public BranchListObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        DashboardFragment dashboardFragment = fragment;
        List localCount = (List) result;
        DashboardViewModel viewModel = dashboardFragment.getViewModel();
        viewModel.branches.clear();
        viewModel.branches.addAll(localCount);
        // A selection made earlier survives a refresh, and an empty list leaves the selection
        // untouched.
        if (!viewModel.branches.isEmpty() && viewModel.getSelectedBranch().getValue() == null) {
            viewModel.getSelectedBranch().setValue(viewModel.branches.get(0));
        }
    }
}
