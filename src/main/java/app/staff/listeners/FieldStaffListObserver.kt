/*
 * Refreshes the field staff page when a new staff list arrives: the view model's shared
 * fieldStaffList is replaced in place, the filtered result goes to the StaffAdapter, and the
 * binding's checked flag follows whether that filtered result is empty.
 */
package app.staff.listeners


import app.adapter.holder.listeners.StaffAdapter
import androidx.lifecycle.Observer
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories

class FieldStaffListObserver(private val fragment: FieldStaffFragment) :
    Observer<Any> {
    override fun onChanged(t: Any) {
        val list = t as List<FieldStaffWithCategories>
        fragment.staffViewModel.fieldStaffList.clear()
        fragment.staffViewModel.fieldStaffList.addAll(list)
        val availableTechs: List<FieldStaffWithCategories> =
            fragment.staffViewModel.filterAvailableFieldStaff()
        (fragment.binding.list.adapter as StaffAdapter).submitList(
            availableTechs
        )
        // The shared progress dialog is closed and cleared only once a non-empty list arrives; an
        // empty list leaves any open dialog in place.
        if (list.isNotEmpty() && LoadingDialogManager.progressDialog != null &&
            LoadingDialogManager.progressDialog?.isShowing == true
        ) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        fragment.binding.setChecked(availableTechs.isEmpty())
    }
}
