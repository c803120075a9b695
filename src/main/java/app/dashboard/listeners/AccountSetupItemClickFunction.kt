/*
 * Toggles the selection flag of the filter-list row at the tapped position and redraws only that
 * row.
 */
package app.dashboard.listeners

import app.payment.click.SelectFeaturesAdapter
import app.model2.AccountSetupSelectedBean
import field.service.schedule.management.software.dashboard.ui.AccountSetupFilterActivity

class AccountSetupItemClickFunction(
    private val activity: AccountSetupFilterActivity
) : ((Int) -> Unit) {

    override fun invoke(position: Int) {
        val data = (activity.binding.filterList.adapter as SelectFeaturesAdapter).currentList[position]
        // The flag is flipped on the adapter's own item in place, so notifyItemChanged is needed
        // to show it.
        data.isSelected = !data.isSelected
        (activity.binding.filterList.adapter as SelectFeaturesAdapter).notifyItemChanged(position)
    }
}
