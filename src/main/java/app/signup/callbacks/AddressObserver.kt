package app.signup.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import app.ui.adapters.PlaceAutoCompleteAdapter
import field.service.schedule.management.software.models.PlaceResponse
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity

@Suppress("DEPRECATION")
class AddressObserver(private val activity: BusinessProfileUpdateActivity) : Observer<Address> {
    override fun onChanged(address: Address?) {
        // Only fill in the current address when no coordinates were chosen yet
        if (activity.viewModel.propertyData.value?.latitude == null && activity.viewModel.propertyData.value?.longitude == null) {
            activity.viewModel.propertyData.updateValue(PlaceResponse.PlaceAddress(currentAddress = address))
            // Posting the current value again makes observers of refreshData run once more.
            activity.viewModel.refreshData.postValue(activity.viewModel.refreshData.value)
        }
        // One address is enough, so location updates stop after the first result, whether or not
        // it was used.
        activity.stopLocationUpdates()
        activity.setUpEditTextWatchers()
        (activity.binding.progressLayout.addressList.adapter as PlaceAutoCompleteAdapter).requestBuilder.setLocationBias(
            address?.toRectangularBounds()
        )
    }
}
