package app.contract.ui

import android.view.View
import android.widget.AdapterView
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

/**
 * Listener for handling selection events from the service interval dropdown in a Spinner.
 *
 * This listener updates the [recurrence] value of the [editContractBillingViewModel]
 * based on the item selected from the [serviceIntervalAdapter].
 *
 * Implements [AdapterView.OnItemSelectedListener] to provide callbacks
 * for item selection and deselection events.
 */

class DiscountSpinnerListener(private val activity : EditContractBillingActivity) : AdapterView.OnItemSelectedListener {

    /**
     * Called when a new item is selected in the [android.widget.Spinner].
     *
     * Updates the [recurrence] string in the ViewModel to reflect the selected service interval.
     *
     * @param parent The AdapterView where the selection happened.
     * @param view The view within the AdapterView that was clicked.
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that is selected.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes listItemsTxt directly, so the spinner must be backed by that same
        // list. The selection set while loading a contract also lands here and writes the same
        // recurrence back.
        activity.editContractBillingViewModel.recurrence = activity.serviceIntervalAdapter!!.items[position]
    }
    /**
     * Called when nothing is selected in the [android.widget.Spinner].
     *
     * No action is taken here, but this method is required by the interface.
     *
     * @param parent The AdapterView where the selection disappeared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
