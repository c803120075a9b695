/*
 * Reacts to a change in the selected company branch by re-running the request list filter on the
 * list fragment's view model.
 */
package app.request.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

public final class CompanyBranchesObserver implements Observer {
    public final RequestListFragment fragment;

    public CompanyBranchesObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
        // The emitted branch is not read here, and the filter is called with a null query.
        requestListFragment.getViewModel().filterRequests(null);
    }
}
