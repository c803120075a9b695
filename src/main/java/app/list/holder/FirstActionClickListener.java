/*
 * Reports a click on an item's first action to the InvoiceListAdapter callback. It passes the
 * holder's adapter position together with action index 0.
 */
package app.list.holder;

import android.view.View;

import app.util2.BindingViewHolder;

/**
 * action 1 click
 */
public final class FirstActionClickListener implements View.OnClickListener {

	public final InvoiceListAdapter owner;
	public final BindingViewHolder holder;

	public FirstActionClickListener(InvoiceListAdapter owner, BindingViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override public final void onClick(View v) {
		// The position is read at click time, so it reflects moves since binding. For a holder no
		// longer in the list, RecyclerView returns NO_POSITION (-1), and that value is passed on
		// unchanged.
		owner.getCallback().invoke(holder.getAdapterPosition(), 0);
	}
}
