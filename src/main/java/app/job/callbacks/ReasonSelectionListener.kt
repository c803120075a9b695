/*
 * Copies the id of the reason picked in the spinner into the activity's unitTypeData, storing 0
 * when that id is null; clearing the selection changes nothing.
 */
package app.job.callbacks

import android.view.View
import android.widget.AdapterView
import app.ui.adapter.ReasonSpinnerAdapter
import com.velrevo.model.Reason
import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity

class ReasonSelectionListener(private val activity: JobServiceMaterialActivity, private val adapter: ReasonSpinnerAdapter) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.viewModel.unitTypeData.value = adapter.items[position].id ?: 0
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
