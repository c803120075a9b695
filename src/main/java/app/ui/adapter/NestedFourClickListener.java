/*
 * Click handler for an unscheduled-job row that sends the holder's current adapter position,
 * action code 4 and -1 to the adapter's callback, with the position first.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NestedFourClickListener implements View.OnClickListener {
    public final UnscheduledJobAdapter owner;
    public final UnscheduledJobAdapter.UnscheduledJobViewHolder item;

    public NestedFourClickListener(UnscheduledJobAdapter unscheduledJobAdapter, UnscheduledJobAdapter.UnscheduledJobViewHolder unscheduledJobViewHolder) {
        this.owner = unscheduledJobAdapter;
        this.item = unscheduledJobViewHolder;
    }

    @Override
    public final void onClick(View view) {
        UnscheduledJobAdapter unscheduledJobAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.item;
        Intrinsics.checkNotNullParameter(unscheduledJobAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        Integer validAdapterPosition = Integer.valueOf(viewHolder.getAdapterPosition());
        // The zero listener on the same callback sends 0 here; 4 is what distinguishes this click.
        Integer actionCode = 4;
        // Fixed at -1 for this listener, so the third argument carries no index from this click.
        Integer noChild = -1;
        unscheduledJobAdapter.getCallback().invoke(validAdapterPosition, actionCode, noChild);
    }
}
