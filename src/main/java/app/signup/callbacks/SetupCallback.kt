/*
 * Permission callback for the profile setup screen. On grant, it observes the activity's current
 * address with an AddressChangeObserver. On denial, it logs an analytics event.
 */
package app.signup.callbacks

import analytics.core.Analytics
import app.util2.PermissionHelper
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity

@Suppress("DEPRECATION")
class SetupCallback(
    private val activity: BusinessProfileSetupActivity,
    private val message: String
) :
    PermissionHelper.PermissionCallback() {

    override fun onPermissionDenied() {
        // The event name is the given message followed by the activity's deny key, so each message
        // yields its own event name.
        val event = message + BusinessProfileSetupActivity.locationPermissionDenyKey.value
        app.extensions.Analytics.logEvent(Analytics.instance, event)
    }

    override fun onPermissionGranted() {
        activity.requestCurrentAddress()
            .observe(activity,
                AddressChangeObserver(activity)
            )
    }
}
