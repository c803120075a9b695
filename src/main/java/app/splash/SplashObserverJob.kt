/*
 * Shows a retry dialog with the exception's localized message, passing a callback that runs the
 * activity's free-trial status check again.
 */
package app.splash

import app.util2.AppUtils
import field.service.schedule.management.software.activities.SplashActivity

class SplashObserverJob
(private val activity: SplashActivity, private val exception: Exception) {
    fun run() {
        AppUtils.showRetryDialog(activity, exception.localizedMessage, { activity.checkFreeTrialStatus() })
    }
}
