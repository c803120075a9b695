/*
 * Copies each new staff list into the schedule view model's staffs list, replacing what was there.
 * When that list is not empty and nothing is selected yet, it preselects the first staff member as
 * a one-element selection.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.ui.ScheduleJobActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StaffListObserver implements Observer {

    public final ScheduleJobActivity activity;

    public StaffListObserver(ScheduleJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.getViewModel().staffs.clear();
        this.activity.getViewModel().staffs.addAll((List) o);
        // Preselect the first staff member when nothing is selected yet
        if ((!this.activity.getViewModel().staffs.isEmpty()) && this.activity.getViewModel().getStaffList().getValue() == null) {
            // singletonList gives a one-element list that cannot be changed.
            this.activity.getViewModel().getStaffList().setValue(java.util.Collections.singletonList(this.activity.getViewModel().staffs.get(0)));
        }
    }
}
