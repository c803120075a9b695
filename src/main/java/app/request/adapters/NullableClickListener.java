/*
 * Click handler for one TeamListAdapter row. It forwards the position captured at construction to
 * the adapter's item-click callback, but only when such a callback is set.
 */
package app.request.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NullableClickListener implements View.OnClickListener {
    public final TeamListAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        TeamListAdapter this_addGuestValidation = this.owner;
        int $position = this.position;
        Intrinsics.checkNotNullParameter(this_addGuestValidation, "this$0");
        Function1<Integer, Unit> function1 = this_addGuestValidation.getItemClickCallback();
        // With no callback set, the click is dropped instead of failing. The request-list and
        // team-detail click handlers call their callbacks without this check.
        if (function1 == null) {
            return;
        }
        function1.invoke(Integer.valueOf($position));
    }

    public NullableClickListener(TeamListAdapter teamListAdapter, int position) {
        this.owner = teamListAdapter;
        this.position = position;
    }
}
