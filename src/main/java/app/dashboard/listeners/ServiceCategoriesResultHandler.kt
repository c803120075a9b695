/*
 * On RESULT_OK, copies the returned boolean "data" extra into the activity's loaded flag and
 * persists it on the stored user; other result codes change nothing.
 */
package app.dashboard.listeners

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity

class ServiceCategoriesResultHandler(private val activity: ServiceCategoriesActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            activity.loaded =
                result.data?.getBooleanExtra("data", false) ?: false
            // Loading shows only for a business user not yet loaded, and a missing extra counts as
            // false.
            activity.binding.setLoading(activity.viewModel.isBusinessUser() && !activity.loaded)
            val user = activity.viewModel.loadUser()
            user?.allCategorySelected = activity.loaded
            activity.viewModel.saveUser(user)
        }
    }
}
