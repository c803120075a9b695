/*
 * Click handler for a line-item row that reports the holder's current adapter position and action
 * code 0 to the adapter's callback, with the position as the first argument.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HolderZeroCallbackClickListener implements View.OnClickListener {
    public final LineItemAdapter owner;
    public final LineItemAdapter.LineItemViewHolder holder;

    public HolderZeroCallbackClickListener(LineItemAdapter lineItemAdapter, LineItemAdapter.LineItemViewHolder lineItemViewHolder) {
        this.owner = lineItemAdapter;
        this.holder = lineItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LineItemAdapter lineItemAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(lineItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Integer validAdapterPosition = Integer.valueOf(viewHolder.getAdapterPosition());
        // The clear listeners on the same adapter send 1 or 2 after blanking a field; 0 here comes
        // with no change to the item.
        Integer actionCode = 0;
        lineItemAdapter.getCallback().invoke(validAdapterPosition, actionCode);
    }
}
