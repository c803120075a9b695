/*
 * Responds to each Integer emitted to the customer transaction screen by fetching the activity's
 * view model and requiring both the value and the view model to be non-null. The value is checked
 * but not stored by this method, so a null value or view model ends in an exception, and any other
 * emission leaves state as it was.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;

import app.customer.viewmodel.CustomerTransactionViewModel;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionTypeObserver implements Observer {

    public final CustomerTranctionActivity activity;

    public TransactionTypeObserver(CustomerTranctionActivity customerTranctionActivity) {
        this.activity = customerTranctionActivity;
    }

    @Override
    public final void onChanged(Object object) {
        final CustomerTranctionActivity activity = this.activity;
        Integer num = (Integer) object;
        int i = CustomerTranctionActivity.initialIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CustomerTransactionViewModel viewModel = activity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(num, "it");
        Objects.requireNonNull(viewModel);
    }
}
