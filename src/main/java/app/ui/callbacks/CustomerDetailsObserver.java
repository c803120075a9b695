/*
 * Observes a customer with its properties and stores it in the details view model. It then fills
 * the avatar image, or the name placeholder, from that stored value.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.data.customer.result.CustomerWithProperties;
import app.util2.AppUtils;

import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerDetailsObserver implements Observer
{
    public final CustomerDetailsActivity activity;

    public CustomerDetailsObserver(CustomerDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object)
    {
        CustomerDetailsActivity activity1 = this.activity;
        // The cast accepts null, so a null value is stored as it is and the image helper then gets
        // a null image and name.
        CustomerWithProperties customerWithProperties = (CustomerWithProperties)object;

        // A null activity throws a NullPointerException before any view model update.
        Intrinsics.checkNotNullParameter(activity1, "this$0");
        // setValue on the main thread updates the value at once, so the getValue calls below see
        // this object, and active observers of the same LiveData are notified with it.
        activity1.getViewModel().getCustomerLiveData().setValue(customerWithProperties);
        // The image and name are read back from the view model after it is set; if the value or
        // its customerBean is null, both go in as null.
        AppUtils.INSTANCE.setProfileImage(activity1, activity1.binding.tvPlaceHolder,
                activity1.binding.avatarImage, ( (activity1.getViewModel().getCustomerLiveData().getValue()) != null
                && activity1.getViewModel().getCustomerLiveData().getValue().customerBean != null) ?
                activity1.getViewModel().getCustomerLiveData().getValue().customerBean.profileImage : null,
                ( (activity1.getViewModel().getCustomerLiveData().getValue()) != null
                && activity1.getViewModel().getCustomerLiveData().getValue().customerBean != null) ?
                activity1.getViewModel().getCustomerLiveData().getValue().customerBean.name : null);
    }
}
