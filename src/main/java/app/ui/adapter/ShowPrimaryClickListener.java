/*
 * Click handler for a staff-assign row that passes its stored position and 1 to the adapter's
 * onStaffSelected function; the default listener sends 0 in that slot instead.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShowPrimaryClickListener implements View.OnClickListener {
    public final StaffAssignAdapter owner;
    /**
     * Holds the index from bind time.
     */
    public final int position;

    public ShowPrimaryClickListener(StaffAssignAdapter staffAssignAdapter, int i) {
        this.owner = staffAssignAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StaffAssignAdapter staffAssignAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(staffAssignAdapter, "this$0");
        Integer trueValue = 1;
        staffAssignAdapter.onStaffSelected.invoke(i, trueValue);
    }
}
