package app.staff.listeners;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import java.util.List;

import h.u.e0;
import h.u.f0;
import p.y.c.j_2;

/**
 * Replaces the view model's branch list with each emission, in place, so holders of that list see
 * the new contents.
 */
public final class ListUpdateObserver implements f0 {
    public final StaffProfileCreateActivity activity;

    public ListUpdateObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // h.u.f0
    public final void onChanged(Object obj) {
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        List list = (List) obj;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        j_2.g(staffProfileCreateActivity, "this$0");
        staffProfileCreateActivity.getStaffViewModel().branches.clear();
        staffProfileCreateActivity.getStaffViewModel().branches.addAll(list);
        j_2.f(list, "it");
        // Preselects the first branch only when nothing is chosen yet; an empty list leaves the
        // selection as it is.
        if (!list.isEmpty() && staffProfileCreateActivity.getStaffViewModel().getCurrentBranch().getValue() == null) {
            ((e0) staffProfileCreateActivity.getStaffViewModel().getCurrentBranch()).setValue(list.get(0));
        }
    }
}
