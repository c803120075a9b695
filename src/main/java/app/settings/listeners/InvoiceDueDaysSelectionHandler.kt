/*
 * Handles a tap on a due-days row: the tapped position picks the adapter item, and its days go
 * into the view model. The adapter is then redrawn with those days marked selected.
 */
package app.settings.listeners

import app.adapter.DueDaysAdapter
import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity

class InvoiceDueDaysSelectionHandler(
    private val activity: InvoiceDueDaysSettingActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val position = (value as Number).toInt()
        val item = (activity.binding.daysList.adapter as DueDaysAdapter).getItem(position)
        // An item with null dueDays stores 0.
        activity.viewModel.durationDays = item.dueDays ?: 0
        (activity.binding.daysList.adapter as DueDaysAdapter).selectedDays =
            activity.viewModel.durationDays
        (activity.binding.daysList.adapter as DueDaysAdapter).notifyDataSetChanged()
    }
}
