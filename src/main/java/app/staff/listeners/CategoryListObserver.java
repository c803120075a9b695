/*
 * Replaces the staff view model's branch list with each emitted list, appends a null entry after
 * it and selects the first entry. Because of the appended null the list is never empty at the
 * check, so an empty emission selects null.
 */
package app.staff.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryListObserver implements Observer {
    public final StaffFragment fragment;

    public CategoryListObserver(StaffFragment staffFragment) {
        this.fragment = staffFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        StaffFragment.Companion companion = StaffFragment.Companion;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.getStaffViewModel().getBranchList().clear();
        this.fragment.getStaffViewModel().getBranchList().addAll((List) obj);
        this.fragment.getStaffViewModel().getBranchList().add(null);
        if (!this.fragment.getStaffViewModel().getBranchList().isEmpty()) {
            this.fragment.getStaffViewModel().getBranchSelection().setValue(this.fragment.getStaffViewModel().getBranchList().get(0));
        }
    }
}
