/*
 * Click handler for a repeat-option row that hands its holder and the adapter's onSelected
 * callback to CommonUtils.invokeWithPosition, leaving any call of the callback to that helper.
 */
package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;
import app.util2.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HolderEditClickListener implements View.OnClickListener {
    public final RepeatOptionAdapter owner;
    public final BindingViewHolder holder;

    public HolderEditClickListener(RepeatOptionAdapter repeatOptionAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = repeatOptionAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RepeatOptionAdapter repeatOptionAdapter = this.owner;
        BindingViewHolder bindingViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(repeatOptionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
        // The holder itself goes to the helper rather than a position saved at bind time, so any
        // position lookup happens at click time.
        CommonUtils.invokeWithPosition(bindingViewHolder, repeatOptionAdapter.getOnSelected());
    }
}
