/*
 * Copies each emitted selection index from the cash payment screen into the view model's
 * selectedIndex field by direct assignment.
 */
package app.ui.callbacks;

import app.customer.viewmodel.ConfirmPaymentCashViewModel;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCashSelectionObserver implements Observer {

    public final ConfirmPaymentCashActivity activity;

    public ConfirmCashSelectionObserver(ConfirmPaymentCashActivity confirmPaymentCashActivity) {
        this.activity = confirmPaymentCashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmPaymentCashActivity confirmPaymentCashActivity = this.activity;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCashActivity, "this$0");
        ConfirmPaymentCashViewModel viewModel = confirmPaymentCashActivity.getViewModel();
        // A null index throws a NullPointerException here, so the field never receives null from
        // this observer.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        viewModel.selectedIndex = num;
    }
}
