/*
 * Toggles the schedule screen's select-all checkbox for its status filter. When unchecked it
 * clears the view model's filter list, and when checked it fills the list with a fixed range of
 * status numbers. The list is then passed back to the binding.
 */
package app.job.callbacks;

import android.view.View;

import app.ui.binding.ChooseDaysBinding;

import com.velrevo.model.User;

import field.service.schedule.management.software.job.ui.ScheduleJobActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class StaffCheckClickListener implements View.OnClickListener {

    public final ChooseDaysBinding binding;

    public final ScheduleJobActivity activity;

    public StaffCheckClickListener(ChooseDaysBinding binding, ScheduleJobActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
        if (!binding.checkBox.isChecked()) {
            this.activity.getViewModel().getStatusFilter().clear();
        } else {
            // Clearing first means the refill never adds an entry twice.
            this.activity.getViewModel().getStatusFilter().clear();
            User user = this.activity.getViewModel().user;
            ArrayList ids;
            IntRange range;
            // Staff users get one option less than other roles
            if (!StringsKt.equals(user == null ? null : user.role, "staff", true)) {
                ids = this.activity.getViewModel().getStatusFilter();
                // Both ranges include their ends. Users whose role is not "staff" get 1 to 4, and
                // users whose role equals "staff", ignoring case, get 1 to 3. A null user counts
                // as non-staff.
                range = new IntRange(1, 4);
            } else {
                ids = this.activity.getViewModel().getStatusFilter();
                range = new IntRange(1, 3);
            }
            CollectionsKt.addAll(ids, range);
        }
        binding.setItems(this.activity.getViewModel().getStatusFilter());
    }
}
