/*
 * Toggles the tapped staff member's id in the activity's shared selectedIds, redraws only that
 * row, and sets the binding's enabled flag.
 */
package app.calendar.controller

import app.staff.adapter.StaffSelectionAdapter
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity

class StaffItemClickAction(private val activity: StaffFilterActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position must index the adapter's current list, or the lookup throws.
        val item: StaffHeaderBean =
            (activity.binding.recyclerView.adapter as StaffSelectionAdapter).currentList[position]



        if (activity.selectedIds.contains(item.userId)) {
            activity.selectedIds.remove(item.userId)
        } else {
            // The !! throws if the tapped item has no userId.
            activity.selectedIds.add(item.userId!!)
        }

        activity.binding.recyclerView.adapter?.notifyItemChanged(position)
        // From the create flow the flag stays on even with nothing selected. Otherwise it needs at
        // least one id.
        if (activity.isFromCreate)
            activity.binding.setIsEnabled(true)
        else
            activity.binding.setIsEnabled(activity.selectedIds.isNotEmpty())

    }
}
