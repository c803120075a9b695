/*
 * Keeps a TaxListViewModel's cached allTaxes list in step with each emitted list, then re-runs
 * filterTaxes for whichever branch is currently selected.
 */
package app.settings.viewmodel;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BranchListObserver implements Observer {
    public final TaxListViewModel viewModel;

    public BranchListObserver(TaxListViewModel taxListViewModel) {
        this.viewModel = taxListViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TaxListViewModel this$0 = this.viewModel;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing before addAll replaces the cache instead of appending to it; a null emission
        // makes addAll throw.
        this$0.allTaxes.clear();
        this$0.allTaxes.addAll(list);
        String str = null;
        // With no selected branch, filterTaxes receives null.
        CompanyBranchesBean value = (CompanyBranchesBean) this$0.getSelectedBranchLiveData().getValue();
        if (value != null) {
            str = value.branchCode;
        }
        this$0.filterTaxes(str);
    }
}
