/*
 * Handles the location permission outcome for invoicing. When granted, the last known location is
 * fetched and passed to InvoiceLocationListener; when denied, the job is marked invoiced without a
 * location.
 */
package app.job.callbacks

import app.util2.PermissionHelper
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

class JobInvoiceLocationCallback(private val activity: JobInvoiceActivity) :
    PermissionHelper.PermissionCallback() {
    override fun onPermissionGranted() {
        activity.fusedLocationClient.lastLocation.addOnCompleteListener(activity, InvoiceLocationListener(activity))
    }

    override fun onPermissionDenied() {
        activity.markJobAsInvoiced()
    }
}
