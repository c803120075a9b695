/*
 * Observes the loaded customer and stores it and its email in the confirm-payment view model. It
 * then shows the customer's profile image, or a name placeholder, in the activity's header views.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPaymentCustomerObserver implements Observer
{
    public final ConfirmPaymentCardActivity activity;

    public ConfirmPaymentCustomerObserver(ConfirmPaymentCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object)
    {
        ConfirmPaymentCardActivity activity = this.activity;
        CustomerEntity customerEntity = (CustomerEntity)object;

        // A null activity throws a NullPointerException here, before either view model field is
        // set.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().getCustomer().setValue(customerEntity);
        // Assumes a non-null customer; the receipt email starts as the customer's email.
        activity.getViewModel().getEmail().setValue(customerEntity.email);


        // The image and name are read back from the view model's customer value, not from the
        // parameter, and each is passed as null when that value is null.
        AppUtils.INSTANCE.setProfileImage(activity, activity.binding.tvPlaceHolder,
                activity.binding.ivProfile, activity.getViewModel().getCustomer().getValue() == null
                ? null : activity.getViewModel().getCustomer().getValue().profileImage,
                activity.getViewModel().getCustomer().getValue() == null
                ? null : activity.getViewModel().getCustomer().getValue().name);
    }
}
