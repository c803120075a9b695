/*
 * Handles a user toggling the admin control on the staff profile form by writing a role id into
 * the form's data binding: checked sets the admin role and unchecked sets the field technician
 * role. The binding is read from the activity on each change, so it must be set before the first
 * toggle, or an uninitialized-property exception is thrown.
 */
package app.staff.listeners;

import android.widget.CompoundButton;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.staff.viewmodel.StaffProfileCreateViewModel;
import app.ui.binding.StaffProfileCreateActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdminToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final StaffProfileCreateActivity activity;

    public AdminToggleListener(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        // Only changes made while the user is pressing the button get through; a programmatic
        // setChecked leaves isPressed false, so it does not rewrite roleId.
        if (compoundButton.isPressed()) {
            StaffProfileCreateActivityBinding staffProfileCreateActivityBinding = staffProfileCreateActivity.binding;
            if (staffProfileCreateActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (z) {
                staffProfileCreateActivityBinding.setRoleId(Integer.valueOf(StaffProfileCreateViewModel.Role.ADMIN.getRole()));
            } else {
                staffProfileCreateActivityBinding.setRoleId(Integer.valueOf(StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.getRole()));
            }
        }
    }
}
