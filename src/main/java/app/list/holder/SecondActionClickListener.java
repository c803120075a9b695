/*
 * Reports a click on an item's second action to the InvoiceListAdapter callback. It passes the
 * holder's adapter position together with action index 1.
 */
package app.list.holder;

import android.view.View;

import app.util2.BindingViewHolder;

/**
 * action 2 click
 */
public final class SecondActionClickListener implements View.OnClickListener {

	public final InvoiceListAdapter owner;
	public final BindingViewHolder holder;

	public SecondActionClickListener(InvoiceListAdapter owner, BindingViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override public final void onClick(View v) {
		// The position is looked up when the click happens, not when the item was bound. A
		// detached holder yields NO_POSITION (-1), which is forwarded as it is.
		owner.getCallback().invoke(holder.getAdapterPosition(), 1);
	}
}
