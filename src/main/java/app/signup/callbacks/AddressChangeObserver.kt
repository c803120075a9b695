/*
 * Reacts to a new device Address on the business profile setup screen. When the profile has no
 * coordinates yet, it fills the property address from that Address. It then refreshes the screen
 * and biases address autocomplete toward that location.
 */
package app.signup.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import app.ui.adapters.PlaceAutoCompleteAdapter
import app.extensions.Analytics
import field.service.schedule.management.software.models.PlaceResponse
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity

class AddressChangeObserver(private val activity: BusinessProfileSetupActivity) : Observer<Address?> {

    override fun onChanged(address: Address?) {
        // Runs only when both latitude and longitude are null; a property address with just one
        // coordinate set is left untouched.
        if (activity.viewModel.profileData.value?.propertyAddress?.latitude == null && activity.viewModel.profileData.value?.propertyAddress?.longitude == null) {
            activity.viewModel.profileData.value?.propertyAddress?.let { userLocation ->
                Analytics.setPlaceAddress(userLocation, PlaceResponse.PlaceAddress(mAddressBean = address))
            }
            // Re-posting the current value notifies profileData observers; postValue delivers it
            // later on the main thread.
            activity.viewModel.profileData.postValue(activity.viewModel.profileData.value)
        }

        // A null address still refreshes the profile and clears the autocomplete location bias.
        activity.refreshProfile()

        (activity.binding.llPropertyAddress.actvAddress.adapter as PlaceAutoCompleteAdapter).requestBuilder.setLocationBias(address?.let { Analytics.toRectangularBounds(it) })
    }
}
