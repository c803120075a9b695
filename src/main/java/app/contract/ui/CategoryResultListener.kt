/*
 * Applies a service picked in another screen to the row of selectedServices at viewModel.position.
 * It copies in the service, its formatted price and its description, then refreshes the save
 * state. Finally it republishes the list so observers of serviceList redraw.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.util2.AppUtils
import field.service.schedule.management.software.contract.ui.ContractBillingActivity
import field.service.schedule.management.software.database.entities.ServiceBean

class CategoryResultListener(private val activity: ContractBillingActivity) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Only an OK result that carries a "data" extra changes anything, so a cancelled pick
            // leaves the row untouched.
            if (data != null && data.hasExtra("data")) {
                val serviceModel = data.getParcelableExtra<ServiceBean>("data")
                // viewModel.position must already point at the row that opened the picker, because
                // this line reads that index.
                val addServiceBean = activity.viewModel.selectedServices[activity.viewModel.position]
                addServiceBean.subCategoryBean = serviceModel
                // When no currency rate is loaded, the flag falls back to 0.
                addServiceBean.currencyFlag.set(activity.viewModel.currencyRate?.value ?: 0)
                addServiceBean.amount = AppUtils.formatPrice(serviceModel?.price)
                addServiceBean.serviceDescription.set(serviceModel?.description)
                activity.viewModel.selectedServices[activity.viewModel.position] = addServiceBean
                activity.viewModel.updateSaveState()
                // Setting the value again makes LiveData notify observers, even though the same
                // collection was edited in place.
                activity.viewModel.serviceList.value = activity.viewModel.selectedServices
            }
        }
    }
}
