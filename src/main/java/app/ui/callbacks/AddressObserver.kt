package app.ui.callbacks

import android.location.Address
import androidx.lifecycle.Observer
import app.ui.adapters.PlaceAutoCompleteAdapter
import app.util.clearError
import app.util.setLiveValue
import app.util.toRectangularBounds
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
        // Wraps the new address, null included, as the selected place so the form always reflects
        // the latest current-location result.
        activity.viewModel.selectedAddress.setLiveValue(PlaceResponse.PlaceAddress(mAddressBean = t))
        (activity.binding.actvAddress.adapter as PlaceAutoCompleteAdapter).requestBuilder.setLocationBias(
            t?.toRectangularBounds()
        )
        // Fields are reset before their errors are cleared, so no stale error stays on a field
        // that was just refilled.
        activity.resetFields()
        clearError(activity.binding.actvAddress)
        clearError(activity.binding.etSuitNo)
        clearError(activity.binding.etStreet1)
        clearError(activity.binding.etStreet2)
        clearError(activity.binding.etCity)
        clearError(activity.binding.etState)
        clearError(activity.binding.etCountry)
        clearError(activity.binding.etZipcode)
    }
}
