/*
 * Click handler for one row of the options adapter. It redraws every row, then passes the row
 * position captured at construction to the adapter's onOptionClick callback.
 */
package app.job.form.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final JobFormOptionsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        JobFormOptionsAdapter jobFormOptionsAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(jobFormOptionsAdapter, "this$0");
        // The redraw runs before the callback, and the callback gets the stored position rather
        // than a fresh lookup.
        jobFormOptionsAdapter.notifyDataSetChanged();
        jobFormOptionsAdapter.onOptionClick.invoke(i);
    }

    public ItemClickListener(JobFormOptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
