package app.invoice.ui

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.list.holder.InvoiceListAdapter
import app.invoice.model.JobAndContractInvoices

class InvoicePaidUnpaidObserver(private val fragment: InvoicePaidUnpaidFragment): Observer<List<Any?>?> {
    override fun onChanged(it: List<Any?>?) {

        // Round-trip through JSON to turn the raw items into JobAndContractInvoices
        val gson = Gson()
        // Serialising and parsing back maps untyped items onto JobAndContractInvoices by key; a
        // null input list serialises to "null", which fromJson returns as null.
        val json = gson.toJson(it)
        val list: List<JobAndContractInvoices>? = gson.fromJson(
            json,
            TypeToken.getParameterized(List::class.java, JobAndContractInvoices::class.java).type
        )

        fragment.binding.recyclerView.adapter.run {
            with(this as InvoiceListAdapter) {
                submitList(list)
            }
        }
        // Refreshing stays true only while the parsed list is empty or null.
        fragment.binding.setRefreshing(list.isNullOrEmpty())
    }
}
