package app.staff.listeners;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.staff.viewmodel.StaffProfileCreateViewModel;
import app.ui.binding.StaffProfileCreateActivityBinding;

import h.u.f0;
import p.y.c.j_2;

/**
 * Stores the emitted role count and shows the email field only when it is greater than 1.
 */
public final class ProfileCountObserver implements f0 {
    public final StaffProfileCreateActivity activity;

    public ProfileCountObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // h.u.f0
    public final void onChanged(Object obj) {
        boolean z = false;
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        Integer num = (Integer) obj;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        j_2.g(staffProfileCreateActivity, "this$0");
        StaffProfileCreateViewModel staffViewModel = staffProfileCreateActivity.getStaffViewModel();
        // A null emission fails here, before roleIndex is changed.
        j_2.f(num, "it");
        staffViewModel.roleIndex = num.intValue();
        StaffProfileCreateActivityBinding staffProfileCreateActivityBinding = staffProfileCreateActivity.binding;
        if (staffProfileCreateActivityBinding != null) {
            // The != 0 test adds nothing, since > 1 already excludes zero; values 0 and 1 both
            // hide the field.
            if (staffProfileCreateActivity.getStaffViewModel().roleIndex != 0 && staffProfileCreateActivity.getStaffViewModel().roleIndex > 1) {
                z = true;
            }
            staffProfileCreateActivityBinding.setEmailVisible(z);
            return;
        }
        j_2.n("binding");
        throw null;
    }
}
