/*
 * A function object that closes the splash activity and then opens the store listing through
 * AppUtils.
 */
package app.splash

import app.util2.AppUtils
import field.service.schedule.management.software.activities.SplashActivity

class SplashFinishAction(private val activity: SplashActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
        AppUtils.openPlayStore(activity)
    }
}
