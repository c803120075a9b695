package app.settings.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.settings.ui.SettingsActivity

/**
 * Result of the currency picker opened from settings: the picker saved the updated user, so the
 * screen shows it again and tells its own caller that the settings changed.
 */
class CurrencyResultListener(private val activity: SettingsActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.userLiveData.value = activity.viewModel.loadUser()
            activity.setResult(Activity.RESULT_OK)
        }
    }
}
