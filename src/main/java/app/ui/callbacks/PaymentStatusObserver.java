/*
 * Keeps the payment confirmation view model's selectedIndex in step with each emitted Integer. The
 * value goes into a plain field rather than a LiveData, so nothing is notified and readers see it
 * only on their next read.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity;

import app.customer.viewmodel.ConfirmPaymentCheckViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentStatusObserver implements Observer {

    public final ConfirmPaymentCheckActivity activity;

    public PaymentStatusObserver(ConfirmPaymentCheckActivity confirmPaymentCheckActivity) {
        this.activity = confirmPaymentCheckActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmPaymentCheckActivity confirmPaymentCheckActivity = this.activity;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCheckActivity, "this$0");
        ConfirmPaymentCheckViewModel viewModel = confirmPaymentCheckActivity.getViewModel();
        // A null emission is rejected here and throws before the field is written.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        viewModel.selectedIndex = num;
    }
}
