/*
 * Once location permission is granted, asks the activity for its current address and observes the
 * result with an AddressObserver bound to the activity's lifecycle.
 */
package app.signup.callbacks

import app.util2.PermissionHelper
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity

@Suppress("DEPRECATION")
class AddressObserverRegistrar(
    private val activity: BusinessProfileUpdateActivity
) :
    PermissionHelper.PermissionCallback() {
    override fun onPermissionGranted() {
        activity.requestCurrentAddress()
            .observe(activity, AddressObserver(activity))
    }
}
