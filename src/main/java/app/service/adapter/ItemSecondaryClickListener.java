/*
 * Forwards a tap on a sub-service row to the SubServiceAdapter callback, with the row's position
 * and action code 0. The swipe action on the same adapter sends 1, so the callback uses the second
 * argument to tell the two apart.
 */
package app.service.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSecondaryClickListener implements View.OnClickListener {
    public final SubServiceAdapter parent;
    public final BindingViewHolder holder;

    public ItemSecondaryClickListener(SubServiceAdapter subServiceAdapter, BindingViewHolder bindingViewHolder) {
        this.parent = subServiceAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubServiceAdapter subServiceAdapter = this.parent;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(subServiceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The position is read when the tap happens. During a removal it can be NO_POSITION (-1),
        // which is passed on as is.
        subServiceAdapter.getCallback().invoke(Integer.valueOf(viewHolder.getAdapterPosition()), 0);
    }
}
