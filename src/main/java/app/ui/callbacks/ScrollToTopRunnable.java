/*
 * Scrolls the transaction list on the customer transaction screen back to its first item and
 * clears the activity's tab-changed flag. Because it is a Runnable, the code that posts it decides
 * when the scroll happens.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;
import app.ui.binding.CustomerTransactionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {
    public final CustomerTranctionActivity activity;

    @Override
    public final void run() {
        CustomerTranctionActivity customerTranctionActivity = this.activity;
        int initialIndex = CustomerTranctionActivity.initialIndex;
        Intrinsics.checkNotNullParameter(customerTranctionActivity, "this$0");
        // The flag is cleared before any scrolling, even when the list has no layout manager yet.
        customerTranctionActivity.setTabChanged(false);
        CustomerTransactionBinding customerTransactionBinding = customerTranctionActivity.binding;
        if (customerTransactionBinding != null) {
            RecyclerView.LayoutManager layoutManager = customerTransactionBinding.transactionList.getLayoutManager();
            // Without a layout manager the list cannot scroll, so the step is skipped quietly. The
            // binding must still be set, or the call throws.
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ScrollToTopRunnable(CustomerTranctionActivity customerTranctionActivity) {
        this.activity = customerTranctionActivity;
    }
}
