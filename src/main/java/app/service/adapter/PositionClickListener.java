/*
 * Reports a tap on a service selection row by calling the adapter's callback with a position fixed
 * when the listener was created.
 */
package app.service.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final ServiceSelectionAdapter parent;
    /**
     * Fixed at bind time, so the listener must be replaced whenever the row is rebound at another
     * index, or the tap reports a stale position.
     */
    public final int position;

    public PositionClickListener(ServiceSelectionAdapter serviceSelectionAdapter, int position) {
        this.parent = serviceSelectionAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ServiceSelectionAdapter serviceSelectionAdapter = this.parent;
        int position = this.position;
        Intrinsics.checkNotNullParameter(serviceSelectionAdapter, "this$0");
        serviceSelectionAdapter.getCallback().invoke(Integer.valueOf(position));
    }
}
