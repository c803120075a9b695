/*
 * Handles a tap on a navigation drawer row: it may update the selection, tells the callback the
 * adapter position, then redraws the whole list.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;

public final class ItemHolderClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final NavigationDrawerAdapter owner;
    public final int position;

    public ItemHolderClickListener(NavigationDrawerAdapter navigationDrawerAdapter, int i, BindingViewHolder bindingViewHolder) {
        this.owner = navigationDrawerAdapter;
        this.position = i;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavigationDrawerAdapter navigationDrawerAdapter = this.owner;
        int i = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // List lookup uses the position captured at bind time while the callback gets the live
        // one; type 15 keeps the current selection, any other type becomes the selected value
        // itself, not an index.
        if (navigationDrawerAdapter.getList().get(i).getType() != 15) {
            navigationDrawerAdapter.setSelectedPosition(navigationDrawerAdapter.getList().get(i).getType());
        }
        navigationDrawerAdapter.getCallback().invoke(Integer.valueOf(viewHolder.getAdapterPosition()));
        navigationDrawerAdapter.notifyDataSetChanged();
    }
}
