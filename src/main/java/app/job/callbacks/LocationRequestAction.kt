/*
 * Permission callback for job creation. When location permission is granted it asks the fused
 * location client for the last known location and hands completion to a listener bound to the
 * activity; when denied it continues without location, passing on the setup flag.
 */
package app.job.callbacks

import app.util2.PermissionHelper
import field.service.schedule.management.software.job.ui.CreateJobActivity

class LocationRequestAction(
    private val activity: CreateJobActivity,
    private val fromSetup: Boolean
) : PermissionHelper.PermissionCallback() {

    override fun onPermissionGranted() {
        activity.fusedLocationClient.lastLocation.addOnCompleteListener(
            activity,
            LocationCompleteListener(activity, fromSetup)
        )
    }

    override fun onPermissionDenied() {
        activity.proceedWithoutLocation(fromSetup)
    }
}
