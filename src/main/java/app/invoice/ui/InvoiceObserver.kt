package app.invoice.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.common.utils.toDisplayString
import app.data.customer.result.ContractWithContractCategories
import app.list.holder.InvoiceServiceDetailsAdapter
import field.service.schedule.management.software.invoice.ui.InvoiceActivity
import kotlinx.coroutines.launch

class InvoiceObserver(private val activity: InvoiceActivity) : Observer<ContractWithContractCategories?> {
    override fun onChanged(it: ContractWithContractCategories?) {
        // Detail is published before the adapter is filled, so bindings on contractDetail see the
        // same value as the list.
        activity.viewModel.contractDetail.value = it

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            viewModel.loadInvoiceFilePath()
        }
        activity.binding.itemList.adapter.run {
            with(this as InvoiceServiceDetailsAdapter) {
                submitList(it?.contractCategories)
            }
        }

        // The empty check guards get(0); the flag shows the first category's currency code.
        if (!it?.contractCategories.isNullOrEmpty())
            activity.viewModel.flagLiveData.value = it?.contractCategories?.get(0)?.contractCategoryEntity?.currencyCode.toDisplayString()

        activity.viewModel.customer.value = it?.customerEntity

    }
}
