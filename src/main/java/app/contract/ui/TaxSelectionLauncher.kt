/*
 * Handles the result of a category picker. On RESULT_OK with a "data" extra, the returned
 * CategoryBean is written into the service row chosen by the view model's taxCount, and that row's
 * sub-category is cleared. The row list is then published again, and the activity's billing-item
 * handler runs for the same row. A result that is not OK, or has no extra, leaves the rows
 * untouched and skips the handler.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity
import field.service.schedule.management.software.database.entities.CategoryBean

class TaxSelectionLauncher(private val activity : EditContractBillingActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        with(result) {
            if (resultCode == Activity.RESULT_OK) {
                val data = data
                if (data != null && data.hasExtra("data")) {
                    with(activity.editContractBillingViewModel) {
                        // The returned CategoryBean replaces the category of the row at
                        // taxCount, which must be a valid index.
                        val result = data.getParcelableExtra<CategoryBean>("data")
                        addServices[taxCount].apply {
                            categoryBean = result
                            // Clearing the sub-category drops a service picked under the previous
                            // category, so a new one must be chosen for this category.
                            subCategoryBean = null
                        }.let {
                            addServices[taxCount] = it
                        }
                        addServiceListLiveData.value = addServices
                        // The same row is then passed to handleBillingItemAction with code 2 and 0.0.
                        EditContractBillingActivity.handleBillingItemAction(activity,
                            taxCount,
                            2,
                            0.0
                        )
                    }
                }
            }
        }
    }
}
