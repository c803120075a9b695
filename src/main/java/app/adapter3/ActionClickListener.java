/*
 * Click handler for a property address row. Each click reports action code 1 and the row's adapter
 * position through the adapter's property-action callback.
 */
package app.adapter3;

import android.view.View;

import app.util2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final PropertyAddressesAdapter owner;
    public final BindingViewHolder holder;

    public ActionClickListener(PropertyAddressesAdapter owner, BindingViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        PropertyAddressesAdapter adapter = this.owner;
        BindingViewHolder bh = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(bh, "$holder");

        // The position is read from the holder at click time, not when the listener is built.
        // SecondaryActionClickListener sends 0 to the same callback.
        adapter.getOnPropertyAction().invoke(1, bh.getAdapterPosition());
    }
}
