/*
 * Forwards a tap on a service category row to the adapter's callback. It passes the row's adapter
 * position and the action code 0.
 */
package app.service.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ServiceCategoryAdapter parent;
    public final BindingViewHolder holder;

    public ItemClickListener(ServiceCategoryAdapter serviceCategoryAdapter, BindingViewHolder bindingViewHolder) {
        this.parent = serviceCategoryAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ServiceCategoryAdapter serviceCategoryAdapter = this.parent;
        // The holder is kept, not a fixed index, so the position is read at tap time and follows
        // any inserts or moves since binding.
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(serviceCategoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // getAdapterPosition can return NO_POSITION (-1) while the row is being removed, and that
        // value is passed to the callback unchanged.
        serviceCategoryAdapter.getCallback().invoke(Integer.valueOf(viewHolder.getAdapterPosition()), 0);
    }
}
