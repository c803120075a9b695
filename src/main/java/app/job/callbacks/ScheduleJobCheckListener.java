/*
 * Toggles the priority-filter checkbox row in ScheduleJobActivity and keeps the view model's
 * priorityFilter list in step with it, then rebinds the row to that same list.
 */
package app.job.callbacks;

import android.view.View;
import android.widget.CheckBox;

import app.ui.binding.CheckBoxListBinding;
import app.util.CommonUtils;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleJobCheckListener implements View.OnClickListener {
    public final CheckBoxListBinding binding;
    public final ScheduleJobActivity activity;

    public ScheduleJobCheckListener(CheckBoxListBinding binding, ScheduleJobActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckBoxListBinding binding = this.binding;
        ScheduleJobActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CheckBox checkBox = binding.checkBox;
        // The click flips the box itself, so the check below sees the new state.
        checkBox.setChecked(!checkBox.isChecked());
        if (!binding.checkBox.isChecked()) {
            activity.getViewModel().priorityFilter.clear();
        } else {
            // The list is cleared before the refill so entries from an earlier click are not kept.
            // The refill goes through CommonUtils.addRangeToList with bounds 1 and 3.
            activity.getViewModel().priorityFilter.clear();
            CommonUtils.addRangeToList(1, 3, activity.getViewModel().priorityFilter);
        }
        binding.setItems(activity.getViewModel().priorityFilter);
    }
}
