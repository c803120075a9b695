/*
 * Observes the invoice due-days list: while no selection exists it picks a default, then hands the
 * list to the adapter and sets the binding's enabled flag.
 */
package app.settings.listeners

import androidx.lifecycle.Observer
import app.adapter.DueDaysAdapter
import field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity
import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity

class InvoiceDueDaysObserver(private val activity: InvoiceDueDaysSettingActivity) :
    Observer<List<InvoiceDueDaysEntity?>?> {

    override fun onChanged(it: List<InvoiceDueDaysEntity?>?) {
        // -1: nothing chosen yet, take the first entry's days or 15
        if (activity.viewModel.durationDays == -1) {
            // Example: a list starting with 30 days gives 30; a null or empty list gives 15. The
            // adapter's selectedDays is set to match the view model.
            activity.viewModel.durationDays = it?.firstOrNull()?.dueDays ?: 15
            (activity.binding.daysList.adapter as DueDaysAdapter).selectedDays =
                activity.viewModel.durationDays
        }
        (activity.binding.daysList.adapter as DueDaysAdapter).submitList(it)
        // isNullOrEmpty() with the true fallback yields true for a null or empty list and false
        // otherwise, so setIsEnabled receives true only when there are no entries.
        activity.binding.setIsEnabled(it?.isNullOrEmpty() ?: true)
    }
}
