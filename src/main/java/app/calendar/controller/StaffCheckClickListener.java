/*
 * Toggles a "select all" checkbox for the status filter held in the schedule fragment's view
 * model. Checking it fills the filter with a role-dependent range of values, and unchecking it
 * empties the filter. The resulting list and the select-all flag are then pushed back into the
 * dialog binding.
 */
package app.calendar.controller;

import android.view.View;
import android.widget.CheckBox;

import com.velrevo.model.User;

import app.ui.binding.ChooseDaysBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class StaffCheckClickListener implements View.OnClickListener {
    public final ChooseDaysBinding binding;
    public final ScheduleFragment fragment;

    public StaffCheckClickListener(ChooseDaysBinding chooseDaysBinding, ScheduleFragment scheduleFragment) {
        this.binding = chooseDaysBinding;
        this.fragment = scheduleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChooseDaysBinding chooseDaysBinding = this.binding;
        ScheduleFragment scheduleFragment = this.fragment;
        ScheduleFragment.Companion companion = ScheduleFragment.Companion;
        Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
        CheckBox checkBox = chooseDaysBinding.checkBox;
        // The listener flips the checkbox itself, so the branch below acts on the new state.
        checkBox.setChecked(!checkBox.isChecked());
        if (!chooseDaysBinding.checkBox.isChecked()) {
            scheduleFragment.getViewModel().getStatusFilter().clear();
        } else {
            // The filter is cleared first, so it afterwards holds just the range values and
            // nothing left over. The role compare ignores case, and a null user counts as
            // non-staff.
            scheduleFragment.getViewModel().getStatusFilter().clear();
            User user = scheduleFragment.getViewModel().user;
            // Staff users get the values 1..3, everyone else 1..4
            CollectionsKt.addAll(scheduleFragment.getViewModel().getStatusFilter(), !StringsKt.equals(user == null ? null : user.role, "staff", true) ? new IntRange(1, 4) : new IntRange(1, 3));
        }
        chooseDaysBinding.setItems(scheduleFragment.getViewModel().getStatusFilter());
        // Select-all is true only when the filter is non-empty and does not contain 0. For
        // example, a staff user checking the box gets 1, 2 and 3, so it is true; unchecking gives
        // an empty filter, so it is false.
        chooseDaysBinding.setSelectAll(!scheduleFragment.getViewModel().getStatusFilter().isEmpty() && !scheduleFragment.getViewModel().getStatusFilter().contains(0));
    }
}
