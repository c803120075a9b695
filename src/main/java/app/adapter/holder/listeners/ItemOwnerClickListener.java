/*
 * Passes a click on a service selection row to the adapter's callback through
 * CommonUtils.invokeWithPosition, which is handed the holder itself rather than a position.
 */
package app.adapter.holder.listeners;

import android.view.View;

import app.util.CommonUtils;
import app.util2.BindingViewHolder;

public final class ItemOwnerClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final ServiceSelectionAdapter owner;

    public ItemOwnerClickListener(ServiceSelectionAdapter serviceSelectionAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = serviceSelectionAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ServiceSelectionAdapter serviceSelectionAdapter = this.owner;
        BindingViewHolder bindingViewHolder = this.holder;
        // getCallback is called on each click rather than at construction, so this listener keeps
        // no callback of its own.
        CommonUtils.invokeWithPosition(bindingViewHolder, serviceSelectionAdapter.getCallback());
    }
}
