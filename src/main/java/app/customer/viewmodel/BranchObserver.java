/*
 * Keeps a view model's customer list in step with an observed source. Each emission replaces
 * allCustomers wholesale and then reruns the filter for the branch currently selected in the
 * branch live data.
 */
package app.customer.viewmodel;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BranchObserver implements Observer<List<CustomerEntity>> {
    public final CustomerSearchViewModel owner;

    @Override
    public final void onChanged(List<CustomerEntity> o) {
        CustomerSearchViewModel customerSearchViewModel = this.owner;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(customerSearchViewModel, "this$0");
        customerSearchViewModel.allCustomers.clear();
        customerSearchViewModel.allCustomers.addAll(list);
        CompanyBranchesBean branch = (CompanyBranchesBean) customerSearchViewModel.getBranchLiveData().getValue();
        // With no branch selected the filter gets null rather than a code. The filter runs after
        // the list swap, so it sees the new customers.
        customerSearchViewModel.applyFilter(branch == null ? null : branch.branchCode);
    }

    public BranchObserver(CustomerSearchViewModel customerSearchViewModel) {
        this.owner = customerSearchViewModel;
    }
}
