/*
 * Handles the result of a sub-category picker. On RESULT_OK with a "data" extra, the returned
 * ServiceBean is written into the service row chosen by the view model's taxCount, and the row
 * list is published again. The row takes the picked service's formatted price and description, so
 * any amount in it before is replaced. A result that is not OK, or has no extra, changes nothing.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.util2.AppUtils
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity
import field.service.schedule.management.software.database.entities.ServiceBean

class CategorySelectionLauncher(private val activity : EditContractBillingActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        with(result) {
            if (resultCode == Activity.RESULT_OK) {
                val data = data
                if (data != null && data.hasExtra("data")) {
                    with(activity.editContractBillingViewModel) {
                        val result = data.getParcelableExtra<ServiceBean>("data")
                        // The returned ServiceBean becomes the sub-category of the row at
                        // taxCount, which must be a valid index.
                        addServices[taxCount].apply {
                            subCategoryBean = result
                        }.apply {
                            if (addServices.size > 0) {
                                // The edited row takes the first row's currency flag, or 0 when
                                // that flag is unset.
                                currencyFlag.set(addServices[0].currencyFlag.get() ?: 0)
                            }
                            amount = AppUtils.formatPrice(result?.price)
                            serviceDescription.set(result?.description)
                        }.let {
                            addServices[taxCount] = it
                        }
                        // Setting the LiveData value notifies observers even though the same list
                        // object is passed in again.
                        addServiceListLiveData.value = addServices
                    }
                }
            }
        }
    }
}
