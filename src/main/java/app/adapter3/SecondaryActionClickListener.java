/*
 * Click handler for a property address row. It reports action code 0 and the row's adapter
 * position through the same property-action callback that ActionClickListener uses with code 1.
 */
package app.adapter3;

import android.view.View;

import app.util2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final PropertyAddressesAdapter owner;
    public final BindingViewHolder holder;

    public SecondaryActionClickListener(PropertyAddressesAdapter owner, BindingViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        PropertyAddressesAdapter adapter = this.owner;
        BindingViewHolder bh = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(bh, "$holder");

        // The position is read at click time, so it matches the holder's place in the list at the
        // moment of the click.
        adapter.getOnPropertyAction().invoke(0, bh.getAdapterPosition());
    }
}
