/*
 * Once the requested permission is granted, this starts the activity's current-address lookup and
 * sends its results to PlaceAddressObserver for as long as the activity's lifecycle is active.
 */
package app.settings.listeners

import app.util2.PermissionHelper.PermissionCallback
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity

class BranchLiveDataBinder(
    private val activity: CreateNewBranchActivity
) : PermissionCallback() {
    override fun onPermissionGranted() {
        activity.requestCurrentAddress().observe(
            activity!!, PlaceAddressObserver(
                activity!!)
        )
    }
}
