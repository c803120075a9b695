/*
 * Pushes each loaded contract into InvoiceActivity's view model, starts getInvoiceFilePath in the
 * view model scope, fills the service-line adapter, and publishes a currency symbol and the
 * contract's customer. The file-path lookup is launched before the list is filled, but it runs
 * asynchronously.
 */
package app.invoice.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.extensions.Analytics
import app.data.customer.result.ContractWithContractCategories
import app.list.holder.InvoiceServiceDetailsAdapter
import field.service.schedule.management.software.invoice.ui.InvoiceActivity
import kotlinx.coroutines.launch

class InvoiceObserver(private val activity: InvoiceActivity) : Observer<ContractWithContractCategories?> {
    override fun onChanged(it: ContractWithContractCategories?) {
        activity.viewModel.getContractDetail().value = it

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            viewModel.getInvoiceFilePath()
        }
        activity.binding.itemList.adapter.run {
            with(this as InvoiceServiceDetailsAdapter) {
                submitList(it?.contractCategories)
            }
        }

        // The symbol comes from the first category's currency code and is set only when categories
        // exist, so an empty list keeps the previous symbol.
        if (!it?.contractCategories.isNullOrEmpty())
            activity.viewModel.flagLiveDataLazy.value.value = Analytics.toCurrencySymbol(it?.contractCategories?.get(0)?.contractCategoryEntity?.currencyCode)

        // The customer is set even when it is null, which clears any earlier customer.
        activity.viewModel.getCustomer().value = it?.customerEntity

    }
}
