/*
 * Relays each company branch it observes into the notification fragment's view model.
 */
package app.settings.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyBranchObserver implements Observer {
    public final NotificationFragment fragment;

    public CompanyBranchObserver(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NotificationFragment notificationFragment = this.fragment;
        // companyBranch.getValue() yields the MutableLiveData that receives the branch. A null
        // branch is set as-is, and the cast fails if that value is not a MutableLiveData.
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        ((MutableLiveData) notificationFragment.getViewModel().companyBranch.getValue()).setValue(companyBranchesBean);
    }
}
