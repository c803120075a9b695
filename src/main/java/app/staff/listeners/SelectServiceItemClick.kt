/*
 * Updates the service selection when a row of the service list is tapped, then redraws the whole
 * list so every row shows the new state. The selection mode comes from binding.count, as the class
 * comment describes.
 */
package app.staff.listeners

import app.adapter.holder.listeners.ServiceSelectionAdapter
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.staff.ui.SelectServiceActivity

/**
 * Updates categoryIds according to binding.count: 0 toggles multiple items, 1 allows at
 * most one, and any other value keeps exactly one.
 */
class SelectServiceItemClick(private val activity : SelectServiceActivity):
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val adapter = activity.binding.serviceList.adapter as ServiceSelectionAdapter
        val category = adapter.currentList[position] as CategoryBean

        val categoryId = category.categoryId
        val serviceSelection = activity.viewModel.categoryIds

        // A category with a null id leaves the selection unchanged, but the list is still redrawn.
        if (categoryId != null) {
            if (activity.binding.count == 0) {
                if (serviceSelection.contains(categoryId)) {
                    serviceSelection.remove(categoryId)
                } else {
                    serviceSelection.add(categoryId)
                }
            } else if ((activity.binding.count == 1)) {
                // In mode 1, tapping the selected item empties the selection; for example, with
                // {5}, tapping 5 gives {} and tapping 7 gives {7}.
                if (serviceSelection.contains(categoryId)) {
                    serviceSelection.clear()
                } else {
                    serviceSelection.clear()
                    serviceSelection.add(categoryId)
                }
            } else {
                // In any other mode, tapping an already selected item changes nothing, so it
                // cannot be deselected; for example, {5} stays {5} when 5 is tapped.
                if (!serviceSelection.contains(categoryId)) {
                    serviceSelection.clear()
                    serviceSelection.add(categoryId)
                }
            }
        }
        activity.binding.serviceList.adapter?.notifyDataSetChanged()
    }
}
