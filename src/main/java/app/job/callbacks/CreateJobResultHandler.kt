/*
 * Applies the result of a launched selection screen to the job creation screen. On a successful
 * result it flags the screen for refresh and copies the returned customer and property parcelables
 * into the view model's live values.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

class CreateJobResultHandler(
    private val activity: CreateJobActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the current customer and property
        // untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.needsRefresh = true
            // The customer picked (CustomerSelectionActivity) and its property when it has one.
            activity.viewModel.customerLive.value = result.data?.getParcelableExtra<CustomerEntity>("customer_bean")
            activity.viewModel.propertyLive.value = result.data?.getParcelableExtra<PropertyWithTaxBean>("property_bean")
        }
    }
}
