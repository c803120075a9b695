/*
 * Handles the next step of profile setup. It disables the save button, advances the progress bar
 * six ticks, stores the profile data as JSON under profile_setup_data, logs the event, opens
 * service selection and re-enables the button.
 */
package app.signup.callbacks

import android.content.Intent
import android.os.Build
import app.util2.EventNames
import app.util2.PreferenceUtils
import com.google.gson.Gson
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class OnNextClickCoroutine(val activity: BusinessProfileSetupActivity) {
    suspend fun execute() {
        // The button stays disabled for the whole sequence, so it cannot be pressed again until
        // navigation has started.
        activity.binding.saveButton.isEnabled = false
        // Advance the progress bar in six steps before moving on
        repeat(6) {
            withContext(Dispatchers.IO) {
                ProgressTickCoroutine(activity).execute()
            }
        }
        // If the profile data is null, Gson writes the text null.
        val json = Gson().toJson(activity.viewModel.profileData.value)
        PreferenceUtils.save(activity.viewModel.preferences, "profile_setup_data", json)
        activity.logScreenEvent(EventNames.accountProfileSetup.value)
        activity.startActivity(Intent(activity, ServiceSelectionActivity::class.java))
        activity.binding.saveButton.isEnabled = true
    }

    @Suppress("DEPRECATION")
    class ProgressTickCoroutine(private val activity: BusinessProfileSetupActivity) {
        suspend fun execute() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.binding.progressBar.setProgress(activity.binding.progressBar.progress + 5, true)
            } else {
                activity.binding.progressBar.progress += 5
            }
            delay(200)
        }
    }
}
