/*
 * Copies each text change into the edit billing view model's amountLiveData as a string, so a null
 * sequence is stored as "null".
 */
package app.contract.ui

import app.common.SimpleTextWatcher
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

class BillingTextWatcher(
    private val activity: EditContractBillingActivity,
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.editContractBillingViewModel.amountLiveData.value = s.toString()
    }
}
