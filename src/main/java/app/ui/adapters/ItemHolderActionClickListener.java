/*
 * Passes a click on a tax selection row to the adapter callback through
 * CommonUtils.invokeWithPosition, handing over the holder and the callback rather than a position.
 */
package app.ui.adapters;

import android.view.View;

import app.util.CommonUtils;
import app.util2.BindingViewHolder;

public final class ItemHolderActionClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final TaxSelectionAdapter owner;

    public ItemHolderActionClickListener(TaxSelectionAdapter taxSelectionAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = taxSelectionAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TaxSelectionAdapter taxSelectionAdapter = this.owner;
        BindingViewHolder bindingViewHolder = this.holder;
        // The callback is looked up on each click, not stored in this listener.
        CommonUtils.invokeWithPosition(bindingViewHolder, taxSelectionAdapter.getCallback());
    }
}
