/*
 * Stores each observed role index in the staff view model and shows the email field on the form
 * only when that index is greater than 1.
 */
package app.staff.listeners;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.staff.viewmodel.StaffProfileCreateViewModel;
import app.ui.binding.StaffProfileCreateActivityBinding;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileCountObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    public ProfileCountObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        boolean z = false;
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        Integer num = (Integer) obj;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        StaffProfileCreateViewModel staffViewModel = staffProfileCreateActivity.getStaffViewModel();
        // A null value fails here, before roleIndex is written.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        staffViewModel.roleIndex = num.intValue();
        StaffProfileCreateActivityBinding staffProfileCreateActivityBinding = staffProfileCreateActivity.binding;
        if (staffProfileCreateActivityBinding != null) {
            // The != 0 test is already covered by > 1. An index of 0 or 1 hides the email field,
            // and an index of 2 or more shows it.
            if (staffProfileCreateActivity.getStaffViewModel().roleIndex != 0 && staffProfileCreateActivity.getStaffViewModel().roleIndex > 1) {
                z = true;
            }
            staffProfileCreateActivityBinding.setEmailVisible(z);
            return;
        }
        // This is reached only when the binding is null, and by then roleIndex has already been
        // updated.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
