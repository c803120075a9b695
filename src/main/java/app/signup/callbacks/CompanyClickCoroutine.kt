/*
 * Handles choosing "company" on the business type screen. It steps the progress bar through six
 * ticks of 200 ms each, then logs the company event, saves profile setup type 1 and opens profile
 * setup with the language id.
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
class CompanyClickCoroutine(val activity: BusinessTypeActivity) {
    suspend fun execute() {
        // Advance the progress bar in six steps before moving on
        repeat(6) { step ->
            withContext(Dispatchers.IO) {
                CompanyProgressCoroutine(activity, step).execute()
            }
        }
        activity.logScreenEvent(EventNames.userTypeCompany.value)
        PreferenceUtils.save(activity.prefs, "profile_setup_type", 1)
        val intent = Intent(activity, BusinessProfileSetupActivity::class.java)
        intent.putExtra("language_id", activity.languageId)
        activity.startActivity(intent)
    }

    @Suppress("DEPRECATION")
    class CompanyProgressCoroutine(private val activity: BusinessTypeActivity, private val step: Int) {
        suspend fun execute() {
            // Animated setProgress exists only from API 24 (N), so older devices set the value
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.binding.progressBar.setProgress(step * 5, true)
            } else {
                activity.binding.progressBar.progress = step * 5
            }
            delay(200)
        }
    }
}
