/*
 * Handles a tap on a form row at a given position. It flips the form's isSelected flag and adds
 * the form to the view model's selectedJobForms or removes it from that list. Whether to add or
 * remove is decided by looking the uuid up in selectedJobForms, not by the flipped flag. The row
 * is then rebound.
 */
package app.job.form.ui

import app.job.form.adapter.JobFormsListAdapter
import app.util.CommonUtils
import field.service.schedule.management.software.jobForm.model.JobFormListBean
import field.service.schedule.management.software.jobForm.ui.JobFormsFilterActivity

class ItemClickHandler(private val activity: JobFormsFilterActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val adapter = activity.binding.formsList.adapter as JobFormsListAdapter
        val item = adapter.currentList[position]


        // Toggle the selection
        item.isSelected = !item.isSelected
        // When selectedJobForms has no value, the form counts as not selected, and the add below
        // has no effect.
        val isSelected =
            activity.filterViewModel.selectedJobForms.value?.any { it.formId == item.uuid }
                ?: false

        // For example, a form whose uuid is already in the list is removed: only its first
        // matching bean goes, and isSelected changes from true to false.
        if (isSelected) {
            activity.filterViewModel.selectedJobForms.value?.firstOrNull { it.formId == item.uuid }
                ?.let {
                    activity.filterViewModel.selectedJobForms.value?.remove(
                        it
                    )
                }
        } else {
            activity.filterViewModel.selectedJobForms.value?.add(
                JobFormListBean(
                    item.uuid ?: "",
                    item.formName ?: ""
                )
            )
        }

        android.util.Log.e(
            JobFormsFilterActivity::class.simpleName ?: "",
            "onItemClick selected Id : ${item.uuid}"
        )
        // The item was changed in place, which the ListAdapter's diffing never sees, so the row is
        // rebound here to update its checkbox.
        adapter.notifyItemChanged(position)
    }
}
