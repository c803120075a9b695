/*
 * Reacts to taps in the property address list. It reads the tapped item from the adapter, then
 * either opens that property for editing or marks it as the selection. In both cases the confirm
 * button is enabled.
 */
package app.job.callbacks

import android.content.Intent
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import app.ui.adapter.PropertyAddressAdapter
import field.service.schedule.management.software.job.ui.SelectPropertyAddressActivity

class PropertySelectHandler(private val activity: SelectPropertyAddressActivity) : (Int, Int) -> Unit {
    // Action 1 opens the property for editing, any other action selects it
    override fun invoke(action: Int, position: Int) {
        val adapter = activity.binding.addressList.adapter as PropertyAddressAdapter
        val selected =
            adapter.getItem(position)
        if (action == 1) {
            val intent = Intent(activity, AddPropertyActivity::class.java)
            intent.putExtra("property_id", selected?.propertyBean?.id)
            intent.putExtra("branch_id", activity.viewModel.branchId)
            activity.startActivity(intent)
        } else {
            // Falls back to -1 when the item or its propertyBean is null; a full redraw follows
            // because the old and the new selected rows both change.
            adapter.selectedId = selected?.propertyBean?.id ?: -1
            adapter.notifyDataSetChanged()
        }

        // Runs after both actions, so opening a property for editing also enables confirm.
        activity.binding.confirmButton.isEnabled = true
    }

}
