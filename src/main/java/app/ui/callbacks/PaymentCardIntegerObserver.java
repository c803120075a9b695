/*
 * Keeps ConfirmPaymentCardActivity's view model in step with an observed integer and makes no view
 * updates of its own.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the observed value as the selected option of the view model
 * **/

public final class PaymentCardIntegerObserver implements Observer
{
    public final ConfirmPaymentCardActivity activity;

    public PaymentCardIntegerObserver(ConfirmPaymentCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object)
    {
        ConfirmPaymentCardActivity activity1 = this.activity;
        Integer index = (Integer)object;

        Intrinsics.checkNotNullParameter(activity1, "this$0");
        // The field is assigned directly rather than through LiveData, so no observer is notified,
        // and a null index is stored as null.
        activity1.getViewModel().selectedOption = index;
    }
}
