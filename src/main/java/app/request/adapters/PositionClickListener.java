/*
 * Click handler for one RequestDetailsTeamAdapter row. It boxes the position captured when the
 * listener was built and passes it to the adapter's callback.
 */
package app.request.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final RequestDetailsTeamAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        RequestDetailsTeamAdapter this_invokeItemClick = this.owner;
        int $position = this.position;
        Intrinsics.checkNotNullParameter(this_invokeItemClick, "this$0");
        // The position is a final field, so a listener built for row 3 keeps reporting 3. The
        // callback is not null-checked here.
        this_invokeItemClick.getCallback().invoke(Integer.valueOf($position));
    }

    public PositionClickListener(RequestDetailsTeamAdapter teamMemberAdapter, int position) {
        this.owner = teamMemberAdapter;
        this.position = position;
    }
}
