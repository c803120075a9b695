/*
 * Handles an integer choice: 1 closes the splash activity and opens the store listing, and any
 * other value goes on to update the user's general data.
 */
package app.splash

import app.util2.AppUtils
import field.service.schedule.management.software.activities.SplashActivity

class SplashResultHandler(private val activity: SplashActivity
) : (Int) -> Unit {
    override fun invoke(selection: Int) {
        if (selection == 1) {
            activity.finish()
            AppUtils.openPlayStore(activity)
        } else {
            activity.updateUserGeneralData()
        }
    }
}
