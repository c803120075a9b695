/*
 * Click handler for a staff-assign row that passes its stored position and 0 to the adapter's
 * onStaffSelected function.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDefaultClickListener implements View.OnClickListener {
    public final StaffAssignAdapter owner;
    /**
     * Captured at construction; the click does not consult a view holder.
     */
    public final int position;

    public ShowDefaultClickListener(StaffAssignAdapter staffAssignAdapter, int i) {
        this.owner = staffAssignAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StaffAssignAdapter staffAssignAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(staffAssignAdapter, "this$0");
        Integer falseValue = 0;
        staffAssignAdapter.onStaffSelected.invoke(i, falseValue);
    }
}
