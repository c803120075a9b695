/*
 * Handles a returned activity result. On RESULT_OK it reads the boolean extra "data" (false if
 * missing) and shows loading for company-or-individual accounts when that flag is false. It then
 * stores the flag as the loaded user's enabled state and saves the user.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.JobCategorySelectionActivity

class JobCategoryResultCallback(private val activity: JobCategorySelectionActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val isEnable = result.data?.getBooleanExtra("data", false) ?: false
            activity.binding.setLoading(activity.viewModel.isCompanyOrIndividual && !isEnable)
            val user = activity.viewModel.loadUser()
            if (user != null) {
                user.enabled = isEnable
            }
            activity.viewModel.saveUser(user)
        }
    }
}
