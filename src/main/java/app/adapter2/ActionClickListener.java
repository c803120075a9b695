/*
 * Click handler for a service row that sends the row's adapter position to the adapter's
 * onAmountChanged callback with action code 2 and an amount of 0.0.
 */
package app.adapter2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final AddServiceAdapter adapter;
    public final AddServiceAdapter.ServiceViewHolder holder;


    public ActionClickListener(AddServiceAdapter onAmountChanged, AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.adapter = onAmountChanged;
        this.holder = serviceViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AddServiceAdapter adapter = this.adapter;
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        // The position is read at click time, so it follows rows that moved after binding; code 2
        // sets this apart from ItemClickListener (0) and SecondActionClickListener (1).
        adapter.getOnAmountChanged().invoke(serviceViewHolder.getAdapterPosition(), 2, 0.0d);
    }
}
