/*
 * Copies the reason at the chosen spinner position from the adapter's items into the cancel-job
 * activity's view model. Clearing the selection leaves the last stored reason unchanged.
 */
package app.job.callbacks

import android.view.View
import android.widget.AdapterView
import app.ui.adapter.ReasonSpinnerAdapter
import com.velrevo.model.Reason
import field.service.schedule.management.software.job.ui.CancelJobActivity

/**
 * Stores the cancellation reason picked in the cancel-job spinner in the view model.
 */

class CancelReasonSelectionListener(
    private val activity: CancelJobActivity,
    private val reasons: ReasonSpinnerAdapter,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the adapter's items, so that list must match what the spinner
        // shows.
        activity.viewModel.selectedReason = reasons.items[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
