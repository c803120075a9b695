package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;
import app.util2.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the holder and the time callback to the shared CommonUtils click dispatch.
 */
public final class HolderRemoveClickListener implements View.OnClickListener {
    public final JobStatusTimeAdapter owner;
    public final BindingViewHolder holder;

    public HolderRemoveClickListener(JobStatusTimeAdapter jobStatusTimeAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = jobStatusTimeAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        JobStatusTimeAdapter jobStatusTimeAdapter = this.owner;
        BindingViewHolder bindingViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(jobStatusTimeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
        // The row is read from the holder inside the helper, not captured here.
        CommonUtils.dispatchHolderClick(bindingViewHolder, jobStatusTimeAdapter.onTimeClick);
    }
}
