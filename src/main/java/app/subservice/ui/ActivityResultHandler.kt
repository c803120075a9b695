/*
 * On a successful result, copies the boolean "data" extra (false if absent) into the fragment's
 * hasChanges, refreshes the loading flag from it and stores the flag on the saved user.
 */
package app.subservice.ui

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class ActivityResultHandler(private val fragment: ServiceCategoriesFragment) :
    Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.hasChanges = result.data?.getBooleanExtra("data", false) ?: false
            with(fragment.binding) {
                setLoading(fragment.viewModel.isBusinessUser() && !fragment.hasChanges)
            }
            with(fragment.viewModel.loadUser()) {
                // A null user skips the assignment but is still passed to saveUser.
                this?.hasCategoryChanges = fragment.hasChanges
                fragment.viewModel.saveUser(this)
            }
        }
    }
}
