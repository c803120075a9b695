/*
 * Handles taps on service category rows in ServiceCategoriesActivity. When the view model already
 * holds selected category ids, a tap toggles that row's id and redraws the list. With an empty
 * selection, the tap opens SubServiceActivity for the category instead.
 */
package app.dashboard.listeners

import android.content.Intent
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity
import app.service.adapter.ServiceCategoryAdapter
import field.service.schedule.management.software.services.ui.SubServiceActivity

class ServiceCategoryClickHandler(private val receiver: ServiceCategoriesActivity) : (Int, Int) -> Unit {
    override fun invoke(position: Int, action: Int) {
        if (action == 0) {
            // Toggling runs only once some id is already selected, so a tap on an empty selection
            // never starts it here.
            if (receiver.viewModel.selectedCategoryIds.size > 0) {
                val categoryId = (receiver.binding.recyclerView.adapter!! as ServiceCategoryAdapter).getItem(position).categoryId
                val isSelected = receiver.viewModel.selectedCategoryIds.contains(categoryId)
                if (isSelected) {
                    receiver.viewModel.selectedCategoryIds.remove(categoryId?:0)
                } else {
                    receiver.viewModel.selectedCategoryIds.add(categoryId?:0)
                }
                // Loading is cleared while anything stays selected. Emptying the selection falls
                // back to the same business-user rule the result handler applies.
                receiver.binding.setLoading(if (receiver.viewModel.selectedCategoryIds.isNotEmpty()) {
                    false
                } else {
                    receiver.viewModel.isBusinessUser() && !receiver.loaded
                })
                (receiver.binding.recyclerView.adapter)?.notifyDataSetChanged()
            } else {
                receiver.startActivity(Intent(receiver, SubServiceActivity::class.java).apply {
                    putExtra("category_name", (receiver.binding.recyclerView.adapter!! as ServiceCategoryAdapter).getItem(position)?.name)
                    putExtra("category_id", (receiver.binding.recyclerView.adapter!! as ServiceCategoryAdapter).getItem(position)?.categoryId)
                })
            }
        }
    }
}
