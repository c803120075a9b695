/*
 * A permission callback that, once the permission is granted, calls the activity's downloadInvoice
 * with the type given at construction.
 */
package app.invoice.ui

import app.util2.PermissionHelper
import field.service.schedule.management.software.invoice.ui.InvoiceActivity

class InvoiceRetryTask(

    private val activity: InvoiceActivity,

    private val type: Int

) : PermissionHelper.PermissionCallback() {

    override fun onPermissionGranted() {

        activity.downloadInvoice(type)
    }
}
