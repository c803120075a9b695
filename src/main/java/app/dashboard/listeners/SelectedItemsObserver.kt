/*
 * Shows the comma-joined selected industries from LiveData as separate items in the setup screen's
 * second list.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.payment.click.AccountSetupSelectedAdapter
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity

class SelectedItemsObserver(private val activity: SetupAccountActivity) : Observer<String?> {
    override fun onChanged(industries: String?) {
        // Null or empty values leave the list as it is; otherwise "Retail, Plumbing" is split on
        // ", " into two items.
        industries?.let { industry ->
            if (industry.isNotEmpty()) {
                val adapter = activity.binding.secondList.adapter as AccountSetupSelectedAdapter
                adapter.submitList(industry.split(", ").toList())
            }
        }
    }
}
