/*
 * Copies each new branch list into the view model's branches collection, replacing its previous
 * contents, and then picks a default branch. The first branch becomes the selection only when the
 * list is non-empty and nothing is selected yet. For example, three branches with no current
 * selection select the first one, while an existing selection is kept as it is.
 */
package app.settings.listeners;

import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsListObserver implements Observer {

    public final PaymentMethodsActivity activity;

    public PaymentMethodsListObserver(PaymentMethodsActivity paymentMethodsActivity) {
        this.activity = paymentMethodsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        Intrinsics.checkNotNullParameter(paymentMethodsActivity, "this$0");
        paymentMethodsActivity.getViewModel().branches.clear();
        paymentMethodsActivity.getViewModel().branches.addAll(list);
        if (!paymentMethodsActivity.getViewModel().branches.isEmpty() && paymentMethodsActivity.getViewModel().getBranchLiveData().getValue() == null) {
            paymentMethodsActivity.getViewModel().getBranchLiveData().setValue(paymentMethodsActivity.getViewModel().branches.get(0));
        }
    }
}
