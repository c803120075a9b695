/*
 * Click handler for a payment method entry. It looks up the entry by the index it was given and
 * hands that object to the adapter's selection callback.
 */
package app.adapter3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter owner;
    /**
     * This index is fixed at construction. The item is fetched from paymentMethods only at click
     * time, so the list must still hold that index then.
     */
    public final int position;

    public ItemClickListener(PaymentMethodsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PaymentMethodsAdapter adapter = this.owner;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onPaymentMethodSelected.invoke(adapter.paymentMethods.get(pos));
    }
}
