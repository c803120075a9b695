/*
 * Click handler for a payment-status job row that reports the holder's current position, action
 * code 4 and -1, in that order, to the adapter's callback.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NestedFourPlainClickListener implements View.OnClickListener {
    public final PaymentStatusJobListAdapter owner;
    public final PaymentStatusJobListAdapter.JobViewHolder item;

    public NestedFourPlainClickListener(PaymentStatusJobListAdapter jobListAdapter2, PaymentStatusJobListAdapter.JobViewHolder jobViewHolder) {
        this.owner = jobListAdapter2;
        this.item = jobViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PaymentStatusJobListAdapter jobListAdapter2 = this.owner;
        RecyclerView.ViewHolder viewHolder = this.item;
        Intrinsics.checkNotNullParameter(jobListAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // Read at click time; it is -1 if the holder has no adapter position at that moment.
        Integer position = Integer.valueOf(viewHolder.getAdapterPosition());
        // The plain listener on this adapter sends 0 in this slot.
        Integer sourceAction = 4;
        Integer noAction = -1;
        jobListAdapter2.getCallback().invoke(position, sourceAction, noAction);
    }
}
