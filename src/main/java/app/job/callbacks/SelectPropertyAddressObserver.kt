/*
 * Observes the property list for SelectPropertyAddressActivity and keeps only entries whose
 * destroy flag is not true. It shows them in the address list and sets the toolbar and the
 * selection state by whether any remain.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import app.ui.adapter.PropertyAddressAdapter
import field.service.schedule.management.software.job.ui.SelectPropertyAddressActivity

class SelectPropertyAddressObserver(private val context: SelectPropertyAddressActivity) :
    Observer<List<PropertyWithTaxBean>> {

    override fun onChanged(data: List<PropertyWithTaxBean>) {
        // Properties not flagged as used (null counts as not used)
        val usedPropertyAddress = data.filter {
            it.propertyBean?.destroy == null || it.propertyBean?.destroy == false
        }
        context.setupToolbar(usedPropertyAddress.isNotEmpty())
        (context.binding.addressList.adapter as PropertyAddressAdapter).submitList(
            usedPropertyAddress
        )
        // With no entries left, the binding is made selectable and the confirm button is enabled;
        // otherwise the button's state is left as it was.
        context.binding.setSelectable(usedPropertyAddress.isEmpty())
        if (usedPropertyAddress.isEmpty()) {
            context.binding.confirmButton.isEnabled = true
        }
    }

}
