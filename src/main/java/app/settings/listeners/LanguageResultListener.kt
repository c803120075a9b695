package app.settings.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.settings.ui.SettingsActivity

/**
 * Result of the language picker opened from settings: the picker saved the user and set the new
 * locale, so the screen is rebuilt in that language and its caller is told that settings changed.
 */
class LanguageResultListener(private val activity: SettingsActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.userLiveData.value = activity.viewModel.loadUser()
            activity.setResult(Activity.RESULT_OK)
            activity.recreate()
        }
    }
}
