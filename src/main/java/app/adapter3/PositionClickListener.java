/*
 * Click handler for a client list row. It sends the position it was built with, plus action code
 * 0, to the adapter's callback.
 */
package app.adapter3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final ClientListAdapter owner;
    /**
     * Unlike the holder-based listeners, this position is fixed when the listener is made and does
     * not follow later moves of the row.
     */
    public final int position;

    public PositionClickListener(ClientListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClientListAdapter adapter = this.owner;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.getCallback().invoke(pos, 0);
    }
}
