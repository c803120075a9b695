/*
 * Click handler for a service row that sends the row's adapter position to the adapter's
 * onAmountChanged callback with action code 0 and an amount of 0.0.
 */
package app.adapter2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final AddServiceAdapter adapter;
    public final AddServiceAdapter.ServiceViewHolder holder;


    public ItemClickListener(AddServiceAdapter onAmountChanged, AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.adapter = onAmountChanged;
        this.holder = serviceViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AddServiceAdapter adapter = this.adapter;
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        // The boxing is explicit here, where the sibling listeners rely on autoboxing; the call is
        // the same apart from code 0, against 1 and 2 in SecondActionClickListener and
        // ActionClickListener.
        adapter.getOnAmountChanged().invoke(Integer.valueOf(serviceViewHolder.getAdapterPosition()), 0, Double.valueOf(0.0d));
    }
}
