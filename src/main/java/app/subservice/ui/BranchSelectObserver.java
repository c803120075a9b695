/*
 * Copies each branch selection emitted to this observer into the sub-service fragment's view
 * model, storing only the branch code of the selected branch.
 */
package app.subservice.ui;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BranchSelectObserver implements Observer {
    public final SubServiceFragment fragment;

    public BranchSelectObserver(SubServiceFragment subServiceFragment) {
        this.fragment = subServiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SubServiceFragment fragment = this.fragment;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When no branch is selected (null), the id becomes "" instead of null; for example, a
        // branch with code B7 stores "B7".
        fragment.getViewModel().setBranchId(companyBranchesBean != null ? companyBranchesBean.branchCode : "");
    }
}
