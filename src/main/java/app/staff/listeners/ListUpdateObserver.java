/*
 * Fills the staff view model's branches list from each observed branch list and, when the list is
 * not empty and no current branch is set, makes the first branch current.
 */
package app.staff.listeners;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    public ListUpdateObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        List list = (List) obj;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        // The contents are replaced, not appended. A null list fails at addAll with a
        // NullPointerException before the non-null check below is reached.
        staffProfileCreateActivity.getStaffViewModel().branches.clear();
        staffProfileCreateActivity.getStaffViewModel().branches.addAll(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The current-branch LiveData is cast to MutableLiveData so that setValue can be called.
        // An existing current branch is left unchanged.
        if (!list.isEmpty() && staffProfileCreateActivity.getStaffViewModel().getCurrentBranch().getValue() == null) {
            ((MutableLiveData) staffProfileCreateActivity.getStaffViewModel().getCurrentBranch()).setValue(list.get(0));
        }
    }
}
