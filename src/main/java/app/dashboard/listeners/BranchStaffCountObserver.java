/*
 * Observer for the account setup fragment. Each branch value stores its id on the view model.
 * Then, unless the user's account type is "individual" (case ignored), it asks the app helper for
 * that branch's staff count. It attaches the fragment's responseStaffCountObserver to the returned
 * LiveData, bound to the fragment's view lifecycle.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LiveData;

import com.velrevo.model.User;

import dashboard.viewmodel.SetupViewModel;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import androidx.lifecycle.Observer;

public final class BranchStaffCountObserver implements Observer<field.service.schedule.management.software.database.entities.CompanyBranchesBean>
{
    public final AccountSetupFragment this$0;
    
    public BranchStaffCountObserver(AccountSetupFragment $receiver) {
        super();
        this.this$0 = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(field.service.schedule.management.software.database.entities.CompanyBranchesBean it) {
        AccountSetupFragment fragment = this.this$0;
        SetupViewModel viewModel = fragment.getViewModel();
        // Stays false when the user or its accountType is null, so such users still get the branch
        // staff lookup.
        boolean individual = false;
        Integer id;
        int branchId;
        if (it != null && (id = it.id) != null) {
            branchId = id;
        } else {
            branchId = 0;
        }
        viewModel.companyBranchId = branchId;
        User user = fragment.getViewModel().getUser();
        if (user != null) {
            String accountType = user.accountType;
            if (accountType != null && accountType.equalsIgnoreCase("individual")) {
                individual = true;
            }
        }
        if (!individual) {
            SetupViewModel model = fragment.getViewModel();
            // Every value that reaches this point calls observe again on whatever getByBranchId
            // returns. A null return skips observing.
            LiveData<Integer> data = MyBaseApp.getInstance().getLHelper().getByBranchId(branchId);
            if (data != null) {
                data.observe(fragment.getViewLifecycleOwner(), fragment.responseStaffCountObserver);
            }
        }
    }
}
