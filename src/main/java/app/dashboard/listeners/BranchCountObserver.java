/*
 * Observer that stores the id of the latest company branch on the welcome activity's view model.
 * It only writes that field and starts no further loading.
 */
package app.dashboard.listeners;

import dashboard.viewmodel.SetupViewModel;

import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import androidx.lifecycle.Observer;

public final class BranchCountObserver implements Observer<field.service.schedule.management.software.database.entities.CompanyBranchesBean>
{
    public final WelcomeUserActivity activity;
    
    public BranchCountObserver(WelcomeUserActivity activity) {
        super();
        this.activity = activity;
    }
    
    @java.lang.Override()
    public final void onChanged(field.service.schedule.management.software.database.entities.CompanyBranchesBean it) {
        WelcomeUserActivity activity = this.activity;
        SetupViewModel viewModel = activity.getViewModel();
        // Starts at 0, so a null branch and a branch without an id both leave companyBranchId at
        // 0. For example, a branch with id 7 stores 7, and a null value stores 0.
        int branchId = 0;
        if (it != null) {
            Integer id = it.id;
            if (id != null) {
                branchId = id;
            }
        }
        viewModel.companyBranchId = branchId;
    }
}
