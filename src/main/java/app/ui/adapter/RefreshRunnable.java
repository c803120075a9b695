/*
 * Lets a line-item view holder's binding be flushed from a posted task, so bound values reach the
 * views without waiting for the next frame.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that runs the line-item holder's pending bindings when it runs.
 */
public final class RefreshRunnable implements Runnable {
    public final LineItemAdapter.LineItemViewHolder owner;

    public RefreshRunnable(LineItemAdapter.LineItemViewHolder lineItemViewHolder) {
        this.owner = lineItemViewHolder;
    }

    @Override
    public final void run() {
        LineItemAdapter.LineItemViewHolder lineItemViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(lineItemViewHolder, "this$0");
        // The data binding library requires this to run on the main thread, since it updates
        // views.
        lineItemViewHolder.getView().executePendingBindings();
    }
}
