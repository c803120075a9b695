/*
 * Reacts to each loaded contract receipt by storing it in the activity's view model, filling the
 * service-line list and the tax summary list, then starting a lookup of the receipt file path and
 * publishing a currency symbol. The tax list is parsed from a JSON string on the contract, and
 * whether any taxes were parsed decides if the binding is marked editable. All work goes through
 * the activity's viewModel and binding, so both must be set up before this observer fires.
 */
package app.invoice.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.extensions.Analytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.BusinessTaxResponse
import app.data.customer.result.ContractWithContractCategories
import app.list.holder.InvoiceServiceDetailsAdapter
import app.list.holder.ReceiptTaxAdapter
import field.service.schedule.management.software.invoice.ui.ContractReceiptActivity
import kotlinx.coroutines.launch

class ContractReceiptObserver(private val activity: ContractReceiptActivity) : Observer<ContractWithContractCategories?> {
    override fun onChanged(it: ContractWithContractCategories?) {
        activity.viewModel.getInvoiceDetail().value = it

        activity.binding.itemList.adapter.run {
            with(this as InvoiceServiceDetailsAdapter) {
                submitList(it?.contractCategories)
            }
        }

        // A null or blank taxes string gives a null list rather than an empty one, and fromJson
        // throws on malformed JSON.
        val businessTaxResponseList: List<BusinessTaxResponse>? = it?.contractEntity?.taxes?.let { json ->
            if (json.isNotBlank()) {
                Gson().fromJson<List<BusinessTaxResponse>>(
                    json,
                    TypeToken.getParameterized(List::class.java, BusinessTaxResponse::class.java).type
                )
            } else null
        }
        activity.binding.summaryList.adapter.run {
            with(this as ReceiptTaxAdapter) {
                submitList(businessTaxResponseList)
            }
        }

        // Editable is true only when at least one tax entry was parsed.
        activity.binding.setIsEditable(!businessTaxResponseList.isNullOrEmpty())

        val viewModel = activity.viewModel
        // A missing contract id falls back to 0, which is still passed to getReceiptFilePath.
        val receiptId = it?.contractEntity?.id ?: 0
        viewModel.viewModelScope.launch {
            viewModel.getReceiptFilePath(receiptId)
        }
        // Only the first category's currency code sets the symbol, and a null or empty category
        // list leaves the previous value in place.
        if (!it?.contractCategories.isNullOrEmpty())
            activity.viewModel.getFilePathLiveData().value =
                Analytics.toCurrencySymbol(it?.contractCategories?.get(0)?.contractCategoryEntity?.currencyCode)
    }
}
