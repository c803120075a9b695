package app.invoice.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.extensions.Analytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.BusinessTaxResponse
import app.list.holder.ReceiptTaxAdapter
import app.ui.adapter.InvoiceServiceAdapter
import app.job.model.JobInvoiceDetails
import field.service.schedule.management.software.invoice.ui.JobReceiptActivity
import kotlinx.coroutines.launch

class ReceiptDetailsObserver(private val activity: JobReceiptActivity) : Observer<JobInvoiceDetails?> {
    override fun onChanged(it: JobInvoiceDetails?) {
        activity.viewModel.getReceiptsLiveData().value = it

        // The same display string feeds the adapter symbol, invoiceLiveData and filePathLiveData,
        // so all show one currency.
        val code = Analytics.toCurrencySymbol(it?.currencyBean?.currency)

        activity.binding.itemList.adapter.run {
            with(this as InvoiceServiceAdapter) {
                // The symbol is set before submitList so rows bound from the new list use the new
                // currency.
                currencySymbol = code
            }
        }
        activity.viewModel.invoiceLiveDataLazy.value.value = code

        activity.binding.itemList.adapter.run {
            with(this as InvoiceServiceAdapter) {
                submitList(it?.jobProductList)
            }
        }

        val viewModel = activity.viewModel
        // A missing job entity gives receipt id 0 for the file path load.
        val receiptId = it?.jobEntity?.id ?: 0
        viewModel.viewModelScope.launch {
            viewModel.getReceiptFilePath(receiptId)
        }
        // Blank or null taxJson yields a null list rather than an empty one.
        val businessTaxResponseList: List<BusinessTaxResponse>? = it?.jobEntity?.taxes?.run {
            if (isNotBlank()) {
                Gson().fromJson<List<BusinessTaxResponse>>(this, TypeToken.getParameterized(List::class.java, BusinessTaxResponse::class.java).type)
            } else null
        }

        activity.binding.photoList.adapter.run {
            with(this as ReceiptTaxAdapter) {
                submitList(businessTaxResponseList)
            }
        }

        activity.viewModel.extraLiveDataLazy.value.value = businessTaxResponseList?.firstOrNull()


        // Loading is true only when the first tax amount parses to a value above 0; a null list
        // counts as 0.
        activity.binding.setLoading((businessTaxResponseList?.firstOrNull()?.amount?.toDouble() ?: 0.0) > 0.0)
        activity.viewModel.getFilePathLiveData().value = Analytics.toCurrencySymbol(it?.currencyBean?.currency)
    }
}
