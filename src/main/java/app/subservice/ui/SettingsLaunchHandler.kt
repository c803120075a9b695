/*
 * When invoked with 1, opens the settings screen through the activity's launchForResult, passing a
 * SettingsResultHandler to receive the outcome; any other value is ignored.
 */
package app.subservice.ui

import android.content.Intent
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity
import field.service.schedule.management.software.settings.ui.SettingsActivity

class SettingsLaunchHandler(private val activity: CreateSubServiceActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (value) {
            1 -> {
                activity.launchForResult(
                    Intent(activity, SettingsActivity::class.java),

                    SettingsResultHandler( activity)

                )
            }
        }
    }
}
