/*
 * Applies an address emitted for the add-property screen. It fills the property's address only
 * when creating a new one, biases autocomplete toward the address's bounds, closes the suggestion
 * list and clears errors on every address field.
 */
package app.ui.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import app.extensions.clearFieldError
import app.extensions.setPlaceAddress
import app.extensions.toRectangularBounds
import app.ui.adapters.PlaceAutoCompleteAdapter
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import field.service.schedule.management.software.models.PlaceResponse

internal class PlaceAddressObserver(private val activity : AddPropertyActivity) : Observer<Address?>
{
    override fun onChanged(address : Address?)
    {
        // A propertyId of -1 marks a new property; when editing, the stored address is left
        // untouched.
        if (activity.viewModel.propertyId == -1)
            activity.viewModel.propertyValue.setPlaceAddress(
                PlaceResponse.PlaceAddress(
                    mAddressBean = address
                )
            )

        (activity.binding.formBinding.actvAddress.adapter as PlaceAutoCompleteAdapter)
                .requestBuilder.setLocationBias(address?.toRectangularBounds())
        activity.binding.formBinding.actvAddress.dismissDropDown()

        // Errors are cleared on every address field, even when the address was not applied.
        activity.binding.formBinding.actvAddress.clearFieldError()
        activity.binding.formBinding.etSuitNo.clearFieldError()
        activity.binding.formBinding.etStreet1.clearFieldError()
        activity.binding.formBinding.etStreet2.clearFieldError()
        activity.binding.formBinding.etCity.clearFieldError()
        activity.binding.formBinding.etState.clearFieldError()
        activity.binding.formBinding.etCountry.clearFieldError()
        activity.binding.formBinding.etZipcode.clearFieldError()
    }
}
