/*
 * When a list row is tapped, toggles that service category in or out of the activity's selection.
 * It then updates the selected flag and redraws only that row.
 */
package app.signup.callbacks

import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity

class ServiceItemClickHandler(private val activity: ServiceSelectionActivity) :
        Function1<Int, Unit> {
    override operator fun invoke(position: Int) {
        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, ServiceSelectionActivity.itemTapEventKey.value)

        val customerCategoryId = activity.categories[position].id
        if (activity.selectedCategoryIds.contains(customerCategoryId)) {
            // The category id must be non-null, because !! throws otherwise.
            activity.selectedCategoryIds.remove(customerCategoryId!!)
        } else {
            activity.selectedCategoryIds.add(customerCategoryId!!)
        }

        // For example, with ids {3} selected, a tap on id 3 leaves an empty set, so the flag
        // becomes false.
        activity.viewModel.isServiceSelected.value = activity.selectedCategoryIds.size > 0
        activity.binding.serviceList.adapter?.notifyItemChanged(position)
    }
}
