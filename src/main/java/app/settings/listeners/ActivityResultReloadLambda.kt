/*
 * Activity-result callback for SettingsFragment: when the launched screen returns RESULT_OK it
 * reloads the user into userLiveData; any other result code changes nothing.
 */
package app.settings.listeners

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

class ActivityResultReloadLambda(private val fragment: SettingsFragment) : (ActivityResult) -> Unit {

    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == AppCompatActivity.RESULT_OK) {
            fragment.viewModel.userLiveData.value = fragment.viewModel.loadUser()
        }

    }

}
