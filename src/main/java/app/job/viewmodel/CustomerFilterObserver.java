/*
 * Stores each customer list update in the branch view model and publishes a filtered result. The
 * incoming list replaces the contents of customers and the loading flag is cleared.
 * filteredCustomers then gets only the customers whose branch code equals the selected branch's
 * code. If no branch is selected, or its code is null or empty, it gets the whole customers list
 * instead.
 */
package app.job.viewmodel;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import app.data.customer.result.CustomerWithProperties;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerFilterObserver implements Observer<List<CustomerWithProperties>> {
    public final BranchSelectViewModel viewModel;

    @Override
    public final void onChanged(List<CustomerWithProperties> it) {
        List<CustomerWithProperties> list;
        BranchSelectViewModel branchSelectViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(branchSelectViewModel, "this$0");
        // Clearing before addAll makes customers hold exactly the incoming entries, without
        // keeping earlier ones.
        branchSelectViewModel.customers.clear();
        branchSelectViewModel.customers.addAll(it);
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) branchSelectViewModel.getSelectedBranch().getValue();
        String str = companyBranchesBean != null ? companyBranchesBean.branchCode : null;
        // The loading flag is cleared before either branch publishes.
        branchSelectViewModel.isLoading = false;
        CharSequence charSequence = str;
        boolean isEmpty = charSequence == null || charSequence.length() == 0;
        // For example, with a selected code of B1, a customer coded B1 is kept, while one coded B2
        // or one with no customerBean is dropped.
        if (!isEmpty) {
            // Only keep customers that belong to the selected branch
            MutableLiveData mutableLiveData = branchSelectViewModel.getFilteredCustomers();
            List<CustomerWithProperties> list2 = branchSelectViewModel.customers;
            ArrayList arrayList = new ArrayList();
            for (Object obj : list2) {
                CustomerEntity customerEntity = ((CustomerWithProperties) obj).customerBean;
                String str2 = customerEntity != null ? customerEntity.branchCode : null;
                if (Intrinsics.areEqual(str2, str)) {
                    arrayList.add(obj);
                }
            }
            list = arrayList;
            mutableLiveData.setValue(list);
        } else {
            // The view model's own list object is published, not a copy, so later changes to
            // customers show through to observers.
            list = branchSelectViewModel.customers;
            branchSelectViewModel.getFilteredCustomers().setValue(list);
        }
    }

    public CustomerFilterObserver(BranchSelectViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
