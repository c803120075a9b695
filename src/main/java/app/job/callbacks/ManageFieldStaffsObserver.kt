package app.job.callbacks

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.StaffAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.ManageFieldStaffsActivity
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories

/**
 * [Observer] of a filter flag in [ManageFieldStaffsActivity].
 *
 * Responsibilities:
 *  - Reads the current view model state and applies the expertise-category filter.
 *  - Submits the filtered list to the [FieldStaffAdapter] recycler adapter.
 *  - Sets `isSelectAll` on the binding when the filtered list is empty.
 *  - Sets the message text depending on the observed flag.
 */
class ManageFieldStaffsObserver(
    private val activity: ManageFieldStaffsActivity
) : Observer<Boolean?> {

    override fun onChanged(isFilterSet: Boolean?) {
        val staffList: List<FieldStaffWithCategories> =
            activity.viewModel.staffList

        // A null expertise filter value counts as no filter.
        val hasSelectedCategories = activity.viewModel.booleanLiveData.value ?: false

        val taskList = ArrayList<FieldStaffWithCategories>().apply {
            val tasks = if (hasSelectedCategories) {
                ArrayList<FieldStaffWithCategories>().apply {
                    staffList.forEach {
                        // With the filter on, only staff with a null or empty category list are
                        // kept.
                        if (it.categoriesList.isNullOrEmpty()) {
                            add(it)
                        }
                    }
                }
            } else {
                staffList
            }
            addAll(tasks)
        }

        (activity.binding.staffList.adapter as StaffAdapter).submitList(taskList)

        // isSelectAll is true exactly when no staff remain after filtering.
        activity.binding.setIsSelectAll(taskList.isEmpty())

        // A null flag falls into the no-staff message.
        activity.binding.toolbarInclude.subtitleText.text = if (isFilterSet == true) {
            activity.getString(R.string.msg_field_staff_unexpertise)
        } else {
            activity.getString(R.string.msg_no_field_staff)
        }
    }
}
