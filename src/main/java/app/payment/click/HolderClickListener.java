/*
 * Click handler for a field staff status row. It reports the row's position to the adapter's
 * onStatusClick, along with a second argument of 0.
 */
package app.payment.click;

import android.view.View;

import app.util2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final FieldStaffStatusAdapter adapter;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        FieldStaffStatusAdapter fieldStaffStatusAdapter = this.adapter;
        BindingViewHolder bindingViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(fieldStaffStatusAdapter, "this$0");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
        // The position is read at click time, not bind time, so it follows later moves. For a
        // holder no longer in the list, RecyclerView reports NO_POSITION (-1).
        fieldStaffStatusAdapter.onStatusClick.invoke(Integer.valueOf(bindingViewHolder.getAdapterPosition()), 0);
    }

    public HolderClickListener(FieldStaffStatusAdapter fieldStaffStatusAdapter, BindingViewHolder bindingViewHolder) {
        this.adapter = fieldStaffStatusAdapter;
        this.holder = bindingViewHolder;
    }
}
