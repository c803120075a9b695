/*
 * On RESULT_OK, reloads the user into the profile screen's LiveData, refreshes its title and
 * image, and passes RESULT_OK on to that activity's own caller.
 */
package app.settings.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity

class UserProfileResultCallback(private val activity: UserProfileDetailsActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.userLiveData.value = activity.viewModel.loadUser()
            activity.setupTitle()
            activity.refreshProfileImage()
            // Setting the result here lets the screen that opened the profile details learn that
            // the profile changed.
            activity.setResult(Activity.RESULT_OK)
        }
    }
}
