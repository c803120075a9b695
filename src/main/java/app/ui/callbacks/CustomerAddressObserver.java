/*
 * Reacts to a new Address from location lookup on the customer form. It may copy the address into
 * the view model, then it stops location updates and clears focus.
 */
package app.ui.callbacks;

import android.location.Address;

import androidx.lifecycle.Observer;

import app.extensions.Analytics;

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.models.PlaceResponse;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerAddressObserver implements Observer{ public final  CreateOrEditCustomerActivity activity;

	@Override public final void onChanged(Object obj){
		CreateOrEditCustomerActivity activity = this.activity;
		Address address = (Address) obj;
		Intrinsics.checkNotNullParameter(activity,"this$0");
		CreateOrEditCustomerActivity.Companion companion = CreateOrEditCustomerActivity.Companion;
		// The address is written only when selectedIndex is -1. The same PlaceAddress, built from
		// two nulls and the address, goes to both the add-property and the property live data.
		// Location updates stop and focus clears on every call.
		if(activity.getViewModel().selectedIndex == -1){
			Analytics.setPlaceAddress((activity.getViewModel()
					.getAddPropertyLiveData()),
					new PlaceResponse.PlaceAddress(
						null,null,address));
			Analytics.setPlaceAddress((activity.getViewModel()
					.getPropertyLiveData()),
					new PlaceResponse.PlaceAddress(
						null,null,address));
		}

		activity.stopLocationUpdates();
		activity.clearFocus();
	}

	public CustomerAddressObserver(CreateOrEditCustomerActivity activity){
		this.activity = activity;
	}
}
