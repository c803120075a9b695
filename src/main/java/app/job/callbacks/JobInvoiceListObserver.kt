/*
 * Feeds each emission of the invoice's product list into the InvoiceServiceAdapter of the service
 * RecyclerView.
 */
package app.job.callbacks

import app.ui.adapter.InvoiceServiceAdapter
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import field.service.schedule.management.software.database.entities.ProductEntity
import androidx.lifecycle.Observer

class JobInvoiceListObserver(private val activity: JobInvoiceActivity) :
    Observer<List<ProductEntity>?> {
    override fun onChanged(value: List<ProductEntity>?) {
        // The loading state is set for both a null and an empty list, so an empty invoice shows
        // the same way as one still loading.
        activity.binding.setShowLoading(null == value || value.isEmpty())
        (activity.binding.recyclerviewServiceInvoice.adapter as InvoiceServiceAdapter).submitList(
            value
        )
    }
}
