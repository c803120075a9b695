/*
 * Handles an activity result for the settings screen: on RESULT_OK the hosting HomeActivity checks
 * whether the subscription has expired, and other results are ignored.
 */
package app.settings.listeners

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.dashboard.ui.HomeActivity

class HomeResultHandler(private val fragment: SettingsFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as ActivityResult).resultCode == RESULT_OK)
            (fragment.activity as HomeActivity).checkSubscriptionExpired()
    }
}
