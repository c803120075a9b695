/*
 * Click handler for a service-list row that reports action 0 and the holder's current adapter
 * position to the adapter's callback.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HolderDefaultCallbackClickListener implements View.OnClickListener {
    public final ServiceListAdapter owner;
    public final BindingViewHolder holder;

    public HolderDefaultCallbackClickListener(ServiceListAdapter serviceListAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = serviceListAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ServiceListAdapter serviceListAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(serviceListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // This callback takes the action code first and the position second, the reverse of the
        // order the line-item listeners use.
        Integer actionCode = 0;
        // Read at click time, so the index reflects any reordering since the row was bound.
        Integer validAdapterPosition = Integer.valueOf(viewHolder.getAdapterPosition());
        serviceListAdapter.getCallback().invoke(actionCode, validAdapterPosition);
    }
}
