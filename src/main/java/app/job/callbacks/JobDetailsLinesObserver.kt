/*
 * Shows a job's line items. The loading flag stays on while the list is empty, and on each change
 * a fresh JobDetailLineItemAdapter, built with the binding's mode or 0 when it is unset, replaces
 * the previous adapter before the list is submitted.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.model.UtilityModel
import app.ui.adapter.JobDetailLineItemAdapter

class JobDetailsLinesObserver(private val fragment: JobDetailFragment) : Observer<Any> {

    override fun onChanged(t: Any) {
        val items = t as ArrayList<*>
        fragment.binding.setLoading(items.isEmpty())
        (fragment.binding.rvLineItems
            .setAdapter(
                JobDetailLineItemAdapter(
                    fragment.requireActivity(),
                    fragment.binding.mode ?: 0
                )
            )
        )
        (fragment.binding.rvLineItems.adapter as JobDetailLineItemAdapter).submitList(items as List<UtilityModel>)
    }
}
