/*
 * Reacts to a newly resolved device address for the business profile form. If the property data
 * has no coordinates yet, it fills in the address from this result and posts the data again. It
 * then stops location updates, attaches the text watchers and biases autocomplete suggestions
 * toward the address.
 */
package app.signup.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import app.ui.adapters.PlaceAutoCompleteAdapter
import app.extensions.Analytics
import app.extensions.toRectangularBounds
import field.service.schedule.management.software.models.PlaceResponse
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity

@Suppress("DEPRECATION")
class AddressObserver(private val activity: BusinessProfileUpdateActivity) : Observer<Address?> {
    override fun onChanged(address: Address?) {
        // Only fill in the current address when no coordinates were chosen yet
        if (activity.viewModel.addPropertyData.value?.latitude == null && activity.viewModel.addPropertyData.value?.longitude == null) {
            Analytics.setPlaceAddress(activity.viewModel.addPropertyData, PlaceResponse.PlaceAddress(mAddressBean = address))
            // Posting the current value again makes the address observers run once more.
            activity.viewModel.addPropertyData.postValue(activity.viewModel.addPropertyData.value)
        }
        // These steps run whether or not the address was applied. With a null address, the safe
        // call passes null as the location bias.
        activity.stopLocationUpdates()
        activity.setUpEditTextWatchers()
        (activity.binding.progressLayout.actvAddress.adapter as PlaceAutoCompleteAdapter).requestBuilder.setLocationBias(
            address?.toRectangularBounds()
        )
    }
}
