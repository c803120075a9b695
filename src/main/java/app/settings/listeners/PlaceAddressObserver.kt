package app.settings.listeners

import android.location.Address
import androidx.lifecycle.Observer
import app.ui.adapters.PlaceAutoCompleteAdapter
import app.extensions.setPlaceAddress
import app.extensions.toRectangularBounds
import field.service.schedule.management.software.models.PlaceResponse
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity

/**
 * Reacts to a resolved address on the new-branch screen.
 */
class PlaceAddressObserver(private val activity: CreateNewBranchActivity) :
    Observer<Address?> {
    override fun onChanged(it: Address?) {
        // Fills the address from the current location only for a new branch (-1).
        if (activity.viewModel.branchId == -1) {
            activity.viewModel.property.setPlaceAddress(PlaceResponse.PlaceAddress(mAddressBean = it))
        }
        val adapter = activity.binding.llPropertyAddress.actvAddress.adapter as PlaceAutoCompleteAdapter
        // Bias the place suggestions towards the current address
        adapter.requestBuilder
            .setLocationBias(if (it != null) it.toRectangularBounds() else null)
        activity.refreshAddressFields()
        // Field errors are cleared after the fields are refreshed from the new address.
        activity.clearInputs()
    }
}
