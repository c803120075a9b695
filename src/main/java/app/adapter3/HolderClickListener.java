/*
 * Click handler for a transaction row. It passes the holder's adapter position, read at click
 * time, to the adapter's transaction-click callback.
 */
package app.adapter3;

import android.view.View;

import app.util2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final TransactionsAdapter owner;
    public final BindingViewHolder holder;

    public HolderClickListener(TransactionsAdapter owner, BindingViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        TransactionsAdapter adapter = this.owner;
        BindingViewHolder bh = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(bh, "$holder");

        // The listener keeps the holder rather than a position number, so a row that has moved
        // since binding still reports its position at the time of the click.
        adapter.getOnTransactionClick().invoke(Integer.valueOf(bh.getAdapterPosition()));
    }
}
