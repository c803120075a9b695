/*
 * Copies the branch selected on the staff profile form into the view model's currentBranchId,
 * reducing the observed CompanyBranchesBean to its integer id.
 */
package app.staff.listeners;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.staff.viewmodel.StaffProfileCreateViewModel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BranchObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    public BranchObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        Integer num;
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        StaffProfileCreateViewModel staffViewModel = staffProfileCreateActivity.getStaffViewModel();
        // The id is 0 when the branch is null or has no id, so a cleared selection gives
        // currentBranchId = 0.
        int i2 = 0;
        if (!(companyBranchesBean == null || (num = companyBranchesBean.id) == null)) {
            i2 = num.intValue();
        }
        // This is a plain field write, so no observer is notified.
        staffViewModel.currentBranchId = i2;
    }
}
