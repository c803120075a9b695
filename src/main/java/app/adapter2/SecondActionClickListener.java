/*
 * Click handler for a service row that sends the row's adapter position to the adapter's
 * onAmountChanged callback with action code 1 and an amount of 0.0.
 */
package app.adapter2;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {
    public final AddServiceAdapter adapter;
    public final AddServiceAdapter.ServiceViewHolder holder;


    public SecondActionClickListener(AddServiceAdapter onAmountChanged, AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.adapter = onAmountChanged;
        this.holder = serviceViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AddServiceAdapter adapter = this.adapter;
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        // getAdapterPosition() is read on each click, so the code follows row moves; action code 1
        // sets this apart from the listeners passing 0 and 2.
        adapter.getOnAmountChanged().invoke(serviceViewHolder.getAdapterPosition(), 1, 0.0d);
    }
}
