/*
 * Permission callback for the job invoice screen that opens the invoice PDF once permission is
 * granted.
 */
package app.job.callbacks

import app.util2.PermissionHelper
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

class JobInvoiceBackHandler(private val activity: JobInvoiceActivity) : PermissionHelper.PermissionCallback() {
    override fun onPermissionGranted() {
        activity.viewInvoicePdf()
    }
}
