/*
 * Click handler for a job-form option row that asks the adapter to rebind every row and then
 * reports the stored position to its onItemClick callback.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {
    public final JobFormOptionsAdapter owner;
    public final int position;

    public RefreshClickListener(JobFormOptionsAdapter jobFormOptionsAdapter, int i) {
        this.owner = jobFormOptionsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        JobFormOptionsAdapter jobFormOptionsAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(jobFormOptionsAdapter, "this$0");
        // This only schedules the rebind, so rows are redrawn on a later layout pass and the
        // callback below runs before that.
        jobFormOptionsAdapter.notifyDataSetChanged();
        Integer actionCode = i;
        jobFormOptionsAdapter.getOnItemClick().invoke(actionCode);
    }
}
