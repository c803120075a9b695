/*
 * Click handler for a customer row that reports its stored position, with a second argument of 0,
 * to the adapter's callback.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FirstToggleClickListener implements View.OnClickListener {
    public final CustomerListAdapter owner;
    /**
     * Fixed when the listener is created, so it holds the row index from bind time.
     */
    public final int position;

    public FirstToggleClickListener(CustomerListAdapter customerListAdapter, int i) {
        this.owner = customerListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CustomerListAdapter customerListAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(customerListAdapter, "this$0");
        Integer falseValue = 0;
        customerListAdapter.getCallback().invoke(i, falseValue);
    }
}
