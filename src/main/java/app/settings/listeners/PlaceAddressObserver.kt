package app.settings.listeners

import android.location.Address
import androidx.lifecycle.Observer
import app.ui.adapters.PlaceAutoCompleteAdapter
import app.extensions.add
import app.extensions.toRectangularBounds
import field.service.schedule.management.software.models.PlaceResponse
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity

/**
 * Reacts to a resolved address on the new-branch screen.
 */
class PlaceAddressObserver(private val activity: CreateNewBranchActivity) :
    Observer<Address?> {
    override fun onChanged(it: Address?) {
        // Adds the address to the list only when no existing one is selected (-1).
        if (activity.viewModel.selectedIndex == -1) {
            val addresses = activity.viewModel.placeAddresses
            // A null address is still added as an entry.
            addresses.add(PlaceResponse.PlaceAddress(address = it))
        }
        val adapter = activity.binding.emptyState.recyclerView.adapter as PlaceAutoCompleteAdapter
        // Bias the place suggestions towards the current address
        adapter.requestBuilder
            .setLocationBias(if (it != null) it.toRectangularBounds() else null)
        activity.refreshAddressFields()
        // Inputs are cleared after the fields are refreshed from the new address.
        activity.clearInputs()
    }
}
