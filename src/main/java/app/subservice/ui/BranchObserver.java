/*
 * Copies each branch selection emitted to this observer into the sub-service activity's view model
 * as a branch id, turning the selected branch object into its branch code.
 */
package app.subservice.ui;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.services.ui.SubServiceActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BranchObserver implements Observer {
    public final SubServiceActivity activity;

    public BranchObserver(SubServiceActivity subServiceActivity) {
        this.activity = subServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SubServiceActivity activity = this.activity;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null branch is stored as an empty string rather than null, so a cleared selection sets
        // the id to "" and the view model gets no null id from here.
        activity.getViewModel().setBranchId(companyBranchesBean != null ? companyBranchesBean.branchCode : "");
    }
}
