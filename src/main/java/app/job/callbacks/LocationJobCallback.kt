/*
 * After the location permission request, a grant reads the device's last known location and hands
 * the result to StaffLocationListener. A denial saves the job straight away.
 */
package app.job.callbacks

import app.util2.PermissionHelper.PermissionCallback
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity

class LocationJobCallback(private val activity: StaffJobDetailActivity) : PermissionCallback() {

    override fun onPermissionGranted() {
        activity.fusedLocationClient.lastLocation.addOnCompleteListener(activity, StaffLocationListener(activity))
    }

    override fun onPermissionDenied() {
        activity.saveJob()
    }
}
