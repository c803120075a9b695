/*
 * Click handler for a property-address row that sends action code 0 and then the holder's current
 * position to the adapter's onItemSelected callback.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HolderThirdClickListener implements View.OnClickListener {
    public final PropertyAddressAdapter owner;
    /**
     * Held so the position is resolved on each click.
     */
    public final BindingViewHolder holder;

    public HolderThirdClickListener(PropertyAddressAdapter propertyAddressAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = propertyAddressAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PropertyAddressAdapter propertyAddressAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(propertyAddressAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // This is the same code the default address listener sends, so the callback sees identical
        // arguments from either one for the same holder position.
        Integer actionCode = 0;
        Integer validAdapterPosition = Integer.valueOf(viewHolder.getAdapterPosition());
        propertyAddressAdapter.getOnItemSelected().invoke(actionCode, validAdapterPosition);
    }
}
