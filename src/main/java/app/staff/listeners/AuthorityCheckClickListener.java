/*
 * Toggles a list-selection checkbox and keeps the staff fragment's team-type filter in step with
 * it. Each click flips the box and then edits, in place, the ArrayList held by getTeamTypeFilter.
 * That same list is then handed back to the binding through setItems, so the row shows the
 * filter's current contents.
 */
package app.staff.listeners;

import android.view.View;
import android.widget.CheckBox;

import app.ui.binding.ListSelectionBinding;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AuthorityCheckClickListener implements View.OnClickListener {
    public final ListSelectionBinding binding;
    public final StaffFragment fragment;

    public AuthorityCheckClickListener(ListSelectionBinding listSelectionBinding, StaffFragment staffFragment) {
        this.binding = listSelectionBinding;
        this.fragment = staffFragment;
    }

    @Override
    public final void onClick(View view) {
        ListSelectionBinding listSelectionBinding = this.binding;
        StaffFragment staffFragment = this.fragment;
        StaffFragment.Companion companion = StaffFragment.Companion;
        Intrinsics.checkNotNullParameter(staffFragment, "this$0");
        CheckBox checkBox = listSelectionBinding.checkBox;
        // The state is read again after the flip, so the branch below follows the new checked
        // state.
        checkBox.setChecked(!checkBox.isChecked());
        if (!listSelectionBinding.checkBox.isChecked()) {
            ArrayList<Integer> value = (ArrayList) staffFragment.getStaffViewModel().getTeamTypeFilter().getValue();
            if (value != null) {
                value.clear();
            }
        } else {
            // Checking clears the list before refilling it through addRangeToList with bounds 1
            // and 2, so repeated checks start from an empty list each time.
            ArrayList<Integer> value = (ArrayList) staffFragment.getStaffViewModel().getTeamTypeFilter().getValue();
            if (value != null) {
                value.clear();
            }
            ArrayList<Integer> value1 = (ArrayList) staffFragment.getStaffViewModel().getTeamTypeFilter().getValue();
            if (value1 != null) {
                CommonUtils.addRangeToList(1, 2, value1);
            }
        }
        listSelectionBinding.setItems((ArrayList) staffFragment.getStaffViewModel().getTeamTypeFilter().getValue());
    }
}
