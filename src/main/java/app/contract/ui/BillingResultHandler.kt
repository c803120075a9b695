/*
 * Handles the result of a launched screen for ContractBillingActivity. On an OK result that
 * carries a "data" CategoryBean, it puts that category on the service at the view model's current
 * position. It then republishes the service list and replays the item click for that position.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.contract.ui.ContractBillingActivity
import field.service.schedule.management.software.customer.models.AddServiceBean
import field.service.schedule.management.software.database.entities.CategoryBean

class BillingResultHandler(
    private val activity: ContractBillingActivity,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        if (result.data?.hasExtra("data") != true) return
        with(activity) {
            val categoryBean = result.data?.getParcelableExtra<CategoryBean>("data")
            val serviceBean: AddServiceBean = viewModel.selectedServices[viewModel.position]
            serviceBean.categoryBean = categoryBean
            // The previous subcategory is cleared, so the service keeps only the newly chosen
            // category.
            serviceBean.subCategoryBean = null
            // A missing currency rate sets the flag to 0.
            serviceBean.currencyFlag.set(viewModel.currencyRate?.value ?: 0)
            viewModel.selectedServices[viewModel.position] = serviceBean
            viewModel.serviceList.value = viewModel.selectedServices
            // Replays a click on the same row with type 2 and amount 0.0.
            onItemClick(viewModel.position, 2, 0.0)
        }
    }
}
