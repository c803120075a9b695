/*
 * Click handler for a job-history row that reports the position captured at construction, action
 * code 0 and -1 to the adapter's onItemAction function.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionZeroClickListener implements View.OnClickListener {
    public final JobHistoryAdapter owner;
    /**
     * Set once from the constructor; a click never re-reads it.
     */
    public final int position;

    public PositionZeroClickListener(JobHistoryAdapter jobHistoryAdapter, int i) {
        this.owner = jobHistoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        JobHistoryAdapter jobHistoryAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(jobHistoryAdapter, "this$0");
        Integer actionCode = 0;
        Integer noChild = -1;
        jobHistoryAdapter.onItemAction.invoke(i, actionCode, noChild);
    }
}
