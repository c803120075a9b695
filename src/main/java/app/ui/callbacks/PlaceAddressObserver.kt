package app.ui.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import app.extensions.clearFieldError
import app.extensions.setPlaceAddress
import app.extensions.toBounds
import app.ui.adapters.PlaceAutoCompleteAdapter
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import field.service.schedule.management.software.models.PlaceResponse

/**
 * Fills the property address form from the device location and clears stale field errors.
 */
internal class PlaceAddressObserver(private val activity : AddPropertyActivity) : Observer<Address>
{
    override fun onChanged(address : Address?)
    {
        // Index -1 means no suggestion was picked, so only then may the current location replace
        // the address.
        if (activity.viewModel().selectedAddressIndex == -1)
            activity.viewModel().placeAddressLiveData.setPlaceAddress(
                PlaceResponse.PlaceAddress(
                    rawAddress = address
                )
            )

        (activity.binding.llPropertyAddress.actvAddress.adapter as PlaceAutoCompleteAdapter)
                .requestBuilder.setLocationBias(address?.toBounds())
        activity.dismissPlaceSuggestions()

        // Every address field is cleared of errors, since the new address may fill any of them.
        activity.binding.llPropertyAddress.actvAddress.clearFieldError()
        activity.binding.llPropertyAddress.etSuitNo.clearFieldError()
        activity.binding.llPropertyAddress.etStreet1.clearFieldError()
        activity.binding.llPropertyAddress.etStreet2.clearFieldError()
        activity.binding.llPropertyAddress.etCity.clearFieldError()
        activity.binding.llPropertyAddress.etState.clearFieldError()
        activity.binding.llPropertyAddress.etCountry.clearFieldError()
        activity.binding.llPropertyAddress.etZipcode.clearFieldError()
    }
}
