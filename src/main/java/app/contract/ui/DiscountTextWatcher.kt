/*
 * Copies the discount field's text into viewModel.discountAmount on every change, so the view
 * model always holds the latest text.
 */
package app.contract.ui

import app.common.SimpleTextWatcher
import field.service.schedule.management.software.contract.ui.ContractBillingActivity

class DiscountTextWatcher(private val activity: ContractBillingActivity) : SimpleTextWatcher() {
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel.discountAmount.value = charSequence.toString()
    }
}
