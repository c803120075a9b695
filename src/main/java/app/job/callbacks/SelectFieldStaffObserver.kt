/*
 * Puts each staff list into the select adapter and sets the loading flag from whether the list is
 * empty, so an empty result keeps the view in its loading state.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.ui.adapter.StaffSelectAdapter
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import field.service.schedule.management.software.job.ui.SelectFieldStaffActivity

class SelectFieldStaffObserver(private val activity: SelectFieldStaffActivity) : Observer<List<StaffBeanByCategoryFilter>> {
    override fun onChanged(value: List<StaffBeanByCategoryFilter>) {
        activity.binding.recyclerView.adapter.apply {
            (this as StaffSelectAdapter).submitList(value)
            activity.binding.setIsLoading(value.isEmpty())
        }
    }
}
