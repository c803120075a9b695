/*
 * Handles the field technician control on the staff profile form, the mirror image of the admin
 * toggle. Checked writes the field technician role id into the binding and unchecked writes the
 * admin role id. Either control therefore switches the single roleId between the two roles.
 */
package app.staff.listeners;

import android.widget.CompoundButton;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.ui.binding.StaffProfileCreateActivityBinding;
import app.staff.viewmodel.StaffProfileCreateViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FieldTechToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final StaffProfileCreateActivity activity;

    public FieldTechToggleListener(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        // Changes not made while the user is pressing the button are ignored, so a programmatic
        // setChecked during form setup does not rewrite roleId.
        if (compoundButton.isPressed()) {
            StaffProfileCreateActivityBinding staffProfileCreateActivityBinding = staffProfileCreateActivity.binding;
            if (staffProfileCreateActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (z) {
                staffProfileCreateActivityBinding.setRoleId(Integer.valueOf(StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.getRole()));
            } else {
                // Unchecking selects the admin role, because no value here leaves the role unset.
                staffProfileCreateActivityBinding.setRoleId(Integer.valueOf(StaffProfileCreateViewModel.Role.ADMIN.getRole()));
            }
        }
    }
}
