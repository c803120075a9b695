/*
 * Click handler on a line-item row that clears a price field on the adapter's item and reports the
 * change through the adapter's callback, reading the row position from the holder at click time.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Blanks the item's unit price, then reports the row with action 1.
 */
public final class ClearTitleClickListener implements View.OnClickListener {
    public final LineItemAdapter owner;
    public final LineItemAdapter.LineItemViewHolder item;

    public ClearTitleClickListener(LineItemAdapter lineItemAdapter, LineItemAdapter.LineItemViewHolder lineItemViewHolder) {
        this.owner = lineItemAdapter;
        this.item = lineItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LineItemAdapter lineItemAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.item;
        Intrinsics.checkNotNullParameter(lineItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        Integer validAdapterPosition = Integer.valueOf(viewHolder.getAdapterPosition());
        lineItemAdapter.getItemAt(validAdapterPosition.intValue()).unitPrice = "";
        // getAdapterPosition is called again, so the callback gets the holder's position as of
        // this moment, or -1 if it has none.
        Integer validAdapterPosition2 = Integer.valueOf(viewHolder.getAdapterPosition());
        Integer actionCode = 1;
        lineItemAdapter.getCallback().invoke(validAdapterPosition2, actionCode);
    }
}
