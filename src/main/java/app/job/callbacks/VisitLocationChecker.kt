/*
 * Permission callback for the visit screen. When location is granted it fetches the last known
 * location and passes completion to a listener carrying the navigate flag; when denied it submits
 * the job update directly with that flag.
 */
package app.job.callbacks

import app.util2.PermissionHelper
import field.service.schedule.management.software.job.ui.CreateVisitActivity

class VisitLocationChecker(
    private val activity: CreateVisitActivity,
    private val shouldNavigate: Boolean
) : PermissionHelper.PermissionCallback() {

    override fun onPermissionGranted() {
        activity.fusedLocationClient.lastLocation
            .addOnCompleteListener(
                activity,
                VisitLocationListener(activity, shouldNavigate)
            )
    }

    override fun onPermissionDenied() {
        activity.submitJobUpdate(shouldNavigate)
    }
}
