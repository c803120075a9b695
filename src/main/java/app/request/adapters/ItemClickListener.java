/*
 * Click handler for one row of a RequestListAdapter. On each click it boxes the row position it
 * captured at construction and passes it to the adapter's callback.
 */
package app.request.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final RequestListAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        RequestListAdapter this_invokeItemClick = this.owner;
        int $position = position;
        Intrinsics.checkNotNullParameter(this_invokeItemClick, "this$0");
        // The callback from getCallback() is invoked without a null check, so the adapter must
        // hold a callback before any row is clicked.
        this_invokeItemClick.getCallback().invoke(Integer.valueOf($position));
    }

    public ItemClickListener(RequestListAdapter requestListAdapter, int position) {
        this.owner = requestListAdapter;
        this.position = position;
    }
}
