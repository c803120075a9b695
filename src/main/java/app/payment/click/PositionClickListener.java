/*
 * Click handler that reports a fixed position to the business size adapter's onSizeSelect
 * callback.
 */
package app.payment.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final BusinessSizeAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        BusinessSizeAdapter businessSizeAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(businessSizeAdapter, "this$0");
        // The position was captured at construction, and onSizeSelect is invoked without a null
        // check.
        businessSizeAdapter.onSizeSelect.invoke(Integer.valueOf(i));
    }

    public PositionClickListener(BusinessSizeAdapter businessSizeAdapter, int i) {
        this.adapter = businessSizeAdapter;
        this.position = i;
    }
}
