package app.job.callbacks

import android.view.View
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

/**
 * Hides the signature loader once the signature image loaded or failed.
 */
class HideInvoiceAction(private val activity: JobInvoiceActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.prgCustomerSign.visibility = View.GONE
    }
}
