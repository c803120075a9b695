/*
 * Sets whether the popup shows its Edit item, based on the contract's invoice count from lHelper.
 */
package app.contract.ui

import androidx.appcompat.widget.PopupMenu
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity

suspend fun ContractDetailsActivity.toolbarItemCoroutine(
    menu: PopupMenu,
) {
    getViewModel().selectionState.value?.contractEntity?.contractId.let {
        // A null contract id is looked up as an empty string.
        val invoiceCount: Int? = MyBaseApp.instance.lHelper.countInvoicesByContractId(it.orEmpty())
        // Edit shows only when the count is zero or null and isPaid is exactly false.
        menu.menu.findItem(R.id.itemEdit).isVisible = (invoiceCount ?: 0) <= 0 && getViewModel().selectionState.value?.contractEntity?.isPaid == false
    }
}
