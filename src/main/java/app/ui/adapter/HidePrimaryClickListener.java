/*
 * Click handler for a staff-select row that sends its stored position and the value 0 to the
 * adapter's onItemClick callback.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HidePrimaryClickListener implements View.OnClickListener {
    public final StaffSelectAdapter owner;
    /**
     * Set once in the constructor and never re-read from a holder.
     */
    public final int position;

    public HidePrimaryClickListener(StaffSelectAdapter staffSelectAdapter, int i) {
        this.owner = staffSelectAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StaffSelectAdapter staffSelectAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(staffSelectAdapter, "this$0");
        Integer falseValue = 0;
        staffSelectAdapter.getOnItemClick().invoke(i, falseValue);
    }
}
