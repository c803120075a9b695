/*
 * Click handler that forwards a fixed position to the feature adapter's optional onItemClick
 * callback.
 */
package app.payment.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeClickListener implements View.OnClickListener {
    public final SelectFeaturesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Function1<Integer, Unit> onItemClick;
        SelectFeaturesAdapter selectFeaturesAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(selectFeaturesAdapter, "this$0");
        // With no callback set the click does nothing. The field is read twice, and the second
        // read is the one invoked.
        if (!(selectFeaturesAdapter.onItemClick == null || (onItemClick = selectFeaturesAdapter.onItemClick) == null)) {
            onItemClick.invoke(Integer.valueOf(i));
        }
    }

    /**
     * The position is captured here and stays the index given when the listener was made.
     */
    public InvokeClickListener(SelectFeaturesAdapter selectFeaturesAdapter, int i) {
        this.adapter = selectFeaturesAdapter;
        this.position = i;
    }
}
