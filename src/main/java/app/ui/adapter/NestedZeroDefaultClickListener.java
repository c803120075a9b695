/*
 * Click handler for a job-list row that passes 0 and then the holder's current adapter position
 * straight to the adapter's onJobAction field.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NestedZeroDefaultClickListener implements View.OnClickListener {
    public final JobListAdapter owner;
    public final JobListAdapter.JobViewHolder item;

    public NestedZeroDefaultClickListener(JobListAdapter jobListAdapter, JobListAdapter.JobViewHolder jobViewHolder) {
        this.owner = jobListAdapter;
        this.item = jobViewHolder;
    }

    @Override
    public final void onClick(View view) {
        JobListAdapter jobListAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.item;
        Intrinsics.checkNotNullParameter(jobListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // The companion job-list listener sends 1 here; the callback tells the two clicks apart
        // only by this value.
        Integer falseValue = 0;
        // Read on each click.
        Integer position = Integer.valueOf(viewHolder.getAdapterPosition());
        jobListAdapter.onJobAction.invoke(falseValue, position);
    }
}
