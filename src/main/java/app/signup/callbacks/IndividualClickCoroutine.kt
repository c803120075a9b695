/*
 * Handles choosing "individual" on the business type screen. It advances the progress bar in six
 * 200 ms ticks, saves profile setup type 0, logs the individual event and opens profile setup with
 * the language id.
 */
package app.signup.callbacks

import android.content.Intent
import android.os.Build
import app.util2.EventNames
import app.util2.PreferenceUtils
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class IndividualClickCoroutine(val activity: BusinessTypeActivity) {
    suspend fun execute() {
        // Advance the progress bar in six steps before moving on
        repeat(6) { i ->
            withContext(Dispatchers.IO) {
                IndividualProgressCoroutine(activity, i).execute()
            }
        }
        PreferenceUtils.save(activity.prefs, "profile_setup_type", 0)
        activity.logScreenEvent(EventNames.userTypeIndividual.value)
        activity.startActivity(
            Intent(activity, BusinessProfileSetupActivity::class.java).putExtra("language_id", activity.languageId)
        )
    }

    @Suppress("DEPRECATION")
    class IndividualProgressCoroutine(
        private val activity: BusinessTypeActivity,
        private val step: Int
    ) {
        suspend fun execute() {
            // The animated overload needs API 24 (N). Below that the progress is assigned without
            // animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.binding.progressBar.setProgress(step * 5, true)
            } else {
                activity.binding.progressBar.progress = step * 5
            }
            delay(200)
        }
    }
}
