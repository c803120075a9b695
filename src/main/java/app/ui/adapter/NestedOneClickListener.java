/*
 * Click handler for a visit row that sends action code 1, the holder's current adapter position
 * and -1 to the visit adapter's callback, with the code first.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NestedOneClickListener implements View.OnClickListener {
    public final VisitAdapter owner;
    public final VisitAdapter.VisitViewHolder item;

    public NestedOneClickListener(VisitAdapter visitAdapter, VisitAdapter.VisitViewHolder visitViewHolder) {
        this.owner = visitAdapter;
        this.item = visitViewHolder;
    }

    @Override
    public final void onClick(View view) {
        VisitAdapter visitAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.item;
        Intrinsics.checkNotNullParameter(visitAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // This 1, against the 0 in the default visit listener, is the only difference between
        // their calls.
        Integer actionCode = 1;
        // Taken from the holder at click time.
        Integer validAdapterPosition = Integer.valueOf(viewHolder.getAdapterPosition());
        Integer noAction = -1;
        visitAdapter.getCallback().invoke(actionCode, validAdapterPosition, noAction);
    }
}
