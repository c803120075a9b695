/*
 * Passes a click on a list row to the adapter's item click callback, together with the holder's
 * adapter position.
 */
package app.ui.earning.adapter;

import android.view.View;

import app.util2.BindingViewHolder;

import app.util.CommonUtils;

public final class HolderClickListener implements View.OnClickListener{
    public final BindingViewHolder holder;
    public final EarningListAdapter owner;
    public HolderClickListener(EarningListAdapter owner,BindingViewHolder holder) {
        this.owner=owner;
        this.holder=holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows rows that moved after binding;
        // RecyclerView returns -1 while no position is known.
        owner.getOnItemClickListener().invoke(holder.getAdapterPosition());
    }
}
