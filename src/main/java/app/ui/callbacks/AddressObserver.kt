/*
 * Reacts to each current-address update in four steps: it stores the address as the property's
 * place address, biases place autocomplete suggestions toward it, rebinds the views and clears
 * validation errors on the address fields.
 */
package app.ui.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import app.ui.adapters.PlaceAutoCompleteAdapter
import app.extensions.Analytics.clearFieldError as clearError
import app.extensions.setPlaceAddress
import app.extensions.toRectangularBounds
import field.service.schedule.management.software.customer.ui.AddAddressActivity
import field.service.schedule.management.software.models.PlaceResponse

/**

An observer for the current address
*/
internal class AddressObserver(private val activity: AddAddressActivity) : Observer<Address?> {
    /**
     * Called when the observed LiveData is updated with a new value.
     *
     * @param t The new data
     */
    override fun onChanged(t: Address?) {
        // A null address is still wrapped and stored, and the autocomplete location bias is then
        // set to null.
        activity.viewModel.propertyLive.setPlaceAddress(PlaceResponse.PlaceAddress(mAddressBean = t))
        (activity.binding.addressField.adapter as PlaceAutoCompleteAdapter).requestBuilder.setLocationBias(
            t?.toRectangularBounds()
        )
        // Views are rebound from the updated model before errors are cleared, so the address
        // fields show the new values with no stale error.
        activity.binding.invalidateAll()
        clearError(activity.binding.addressField)
        clearError(activity.binding.suiteField)
        clearError(activity.binding.streetField)
        clearError(activity.binding.street2Field)
        clearError(activity.binding.cityField)
        clearError(activity.binding.stateField)
        clearError(activity.binding.countryField)
        clearError(activity.binding.zipField)
    }
}
