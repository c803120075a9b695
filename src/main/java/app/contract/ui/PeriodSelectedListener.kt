/*
 * Stores the selected spinner entry as the view model's pendingQuery; clearing the selection
 * leaves the last value unchanged.
 */
package app.contract.ui

import android.view.View
import android.widget.AdapterView
import app.adapter2.SpinnerAdapter
import field.service.schedule.management.software.contract.ui.ContractBillingActivity

class PeriodSelectedListener(
    private val activity: ContractBillingActivity,
    private val adapter: SpinnerAdapter
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(view: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // The cast requires every adapter item at this position to be a String.
        activity.viewModel.pendingQuery = adapter.items[position] as String
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
