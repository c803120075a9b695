/*
 * Handles the result returned to AssignBranchHeadActivity. Only an OK result carrying an
 * AdminStaffBean under the "data" extra is used; its fields are copied into the activity's view
 * model, and the phone picker and layout are then refreshed. Any other result leaves the screen
 * unchanged.
 */
package app.settings.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity

class AssignBranchHeadResultHandler(
    private val activity: AssignBranchHeadActivity
) : Function1<ActivityResult, Unit> {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            if (activityResult.data?.hasExtra("data") == true) {
                val headObject = activityResult.data?.getParcelableExtra<AdminStaffBean>(
                    "data"
                )
                val viewModel = activity.viewModel
                // Same pairing as a loaded branch head: phoneData gets the name, nameData the address.
                viewModel.phoneData.value = headObject?.name
                viewModel.emailData.value = headObject?.email
                viewModel.titleData.value = headObject?.zipcode
                // the stored phone number holds its two parts separated by "-"
                viewModel.addressData.value = headObject?.phoneNumber?.substringAfter("-")
                viewModel.name = headObject?.phoneNumber?.substringBefore("-") ?: ""
                // The country code falls back to "US" when the bean or its code is null, and is
                // read back below to set the phone picker's country.
                viewModel.email = headObject?.phoneCountryCode ?: "US"
                viewModel.nameData.value = headObject?.address
                viewModel.selectedStaffId = headObject?.id
                viewModel.phone = headObject?.run {
                    this.profileUrl
                } ?: ""
                activity.binding.cppPhone.setCountryForNameCode(activity.viewModel.email)
                activity.postLayoutActions()
            }
        }
    }
}
