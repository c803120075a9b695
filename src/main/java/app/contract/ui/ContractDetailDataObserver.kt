package app.contract.ui

import androidx.lifecycle.Observer
import app.adapter2.ContractCategoryAdapter
import app.adapter2.ContractHistoryAdapter
import app.contract.bean.ContractDetailBean
import app.util2.AppUtils
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity
import java.util.Locale

/**
 * Fills the contract details screen each time the detail data changes, including when it is null.
 */
class ContractDetailDataObserver(
    private val activity: ContractDetailsActivity,
) : Observer<ContractDetailBean?> {
    override fun onChanged(bean: ContractDetailBean?) {
        // Stored first so the other handlers read the same bean that is shown.
        activity.getViewModel().selectionState.value = bean
        val statusTextView = activity.binding.statusText
        val imageButton = activity.binding.deleteButton
        val imageUrl = bean?.customerEntity?.profileImage
        val text = bean?.customerEntity?.name
        AppUtils.setProfileImage(
            activity,
            statusTextView,
            imageButton,
            imageUrl,
            text
        )
        // The first line item's currency code, upper-cased, is used for the whole contract; an
        // empty list keeps the previous value.
        if (!bean?.list.isNullOrEmpty()) {
            activity.getViewModel().pendingState.value =
                bean?.list?.get(
                    0
                )?.currencyCode?.uppercase(Locale.getDefault())
        }
        // Only the category of each line item goes to the category list.
        val tempList = ArrayList<String>()
        bean?.list.orEmpty().forEach {
            tempList.add(it.categoryBean ?: "")
        }
        val adapter2 = activity.binding.itemsList.adapter as ContractCategoryAdapter
        adapter2.submitList(tempList)
        val adapter = activity.binding.detailsList.adapter as ContractHistoryAdapter
        adapter.submitList(bean?.jobListing)
        // A null or empty job list shows the empty state.
        activity.binding.setIsEmptyState(!(bean?.jobListing.orEmpty().isNotEmpty()))
    }
}
