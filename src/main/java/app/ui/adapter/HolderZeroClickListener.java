/*
 * Click handler for an unassign-job row that sends the holder's current adapter position and
 * action code 0 to the adapter's onItemSelected callback.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HolderZeroClickListener implements View.OnClickListener {
    public final UnassignJobAdapter owner;
    public final BindingViewHolder holder;

    public HolderZeroClickListener(UnassignJobAdapter unassignJobAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = unassignJobAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        UnassignJobAdapter unassignJobAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(unassignJobAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The position is taken from the holder at click time rather than stored when the listener
        // was built.
        Integer validAdapterPosition = Integer.valueOf(viewHolder.getAdapterPosition());
        // The other listener on this callback sends 1 in this slot.
        Integer action = 0;
        unassignJobAdapter.getOnItemSelected().invoke(validAdapterPosition, action);
    }
}
