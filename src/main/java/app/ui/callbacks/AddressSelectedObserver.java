/*
 * Applies a picked address to the customer form. When the view model's selectedIndex is -1, the
 * address is wrapped in a PlaceResponse.PlaceAddress and written into both property live data
 * holders. In every case the form's address fields are then refreshed and focus is cleared.
 */
package app.ui.callbacks;

import android.location.Address;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.models.PlaceResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSelectedObserver implements Observer {
    public final CreateOrEditCustomerActivity activity;

    public AddressSelectedObserver(CreateOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        CreateOrEditCustomerActivity createOrEditCustomerActivity = activity;
        Address address = (Address) object;
        Intrinsics.checkNotNullParameter(createOrEditCustomerActivity, "this$0");
        
        // With any other selectedIndex, neither live data is written, but the field refresh and
        // focus clearing below still run.
        if (createOrEditCustomerActivity.getViewModel().selectedIndex == -1) {
            // A separate wrapper is built for each target, so the two live data holders do not
            // share one PlaceAddress object.
            app.extensions.Analytics.setPlaceAddress(createOrEditCustomerActivity.getViewModel().getAddPropertyLiveData(), new PlaceResponse.PlaceAddress(null, null, address));
            app.extensions.Analytics.setPlaceAddress(createOrEditCustomerActivity.getViewModel().getPropertyLiveData(), new PlaceResponse.PlaceAddress(null, null, address));
        }
        // This runs after the live data updates, so the fields show the new address.
        createOrEditCustomerActivity.updateAddressFields();
        createOrEditCustomerActivity.clearFocus();
    }
}
