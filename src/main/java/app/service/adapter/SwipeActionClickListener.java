/*
 * Handles the action button revealed by swiping a sub-service row. It first closes the swipe
 * layout when its state is 2, then reports the row's position to the adapter callback with action
 * code 1. Code 0 is used for a plain row tap.
 */
package app.service.adapter;

import android.view.View;

import field.service.schedule.management.software.widgets.swipelayout.SwipeRevealLayout;

import app.ui.binding.SwipeItemBinding;
import app.util2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeActionClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final SubServiceAdapter parent;

    public SwipeActionClickListener(BindingViewHolder bindingViewHolder, SubServiceAdapter subServiceAdapter) {
        this.holder = bindingViewHolder;
        this.parent = subServiceAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BindingViewHolder bindingViewHolder = this.holder;
        SubServiceAdapter subServiceAdapter = this.parent;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(subServiceAdapter, "this$0");
        // The holder's binding is cast to SwipeItemBinding, so this listener only fits holders
        // created from that layout.
        SwipeRevealLayout swipeRevealLayout = ((SwipeItemBinding) bindingViewHolder.binding).swipeLayout;
        if (swipeRevealLayout.currentState == 2) {
            swipeRevealLayout.close(true);
        }
        // The callback runs after any close, and receives the position read at tap time.
        subServiceAdapter.getCallback().invoke(Integer.valueOf(bindingViewHolder.getAdapterPosition()), 1);
    }
}
