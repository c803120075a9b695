package app.settings.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.model.PaymentBean;
import app.ui.binding.PaymentMethodsActivityBinding;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Observer for payment items list changes.
 */
public final class PaymentItemsObserver implements Observer {
    /**
     * Activity whose list backs the payment methods adapter.
     */
    public final PaymentMethodsActivity activity;

    public PaymentItemsObserver(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        List<? extends PaymentBean> list = (List<? extends PaymentBean>) t;
        PaymentMethodsActivity paymentMethodsActivity = activity;
        Intrinsics.checkNotNullParameter(paymentMethodsActivity, "this$0");
        // The adapter shares this list object, so it is mutated in place rather than replaced.
        paymentMethodsActivity.companyAdapterItems.clear();
        paymentMethodsActivity.companyAdapterItems.addAll(list);
        PaymentMethodsActivityBinding binding = paymentMethodsActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = binding.methodsList.getAdapter();
        if (adapter != null) {
            // A full refresh, since items may be added, removed or reordered.
            adapter.notifyDataSetChanged();
        }
    }
}
