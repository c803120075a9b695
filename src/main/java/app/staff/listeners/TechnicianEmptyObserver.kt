/*
 * When a Boolean flag changes, reloads the branch-filtered field staff into the StaffAdapter, sets
 * the checked flag when that list is empty, and picks the empty-state subtitle: true selects the
 * unexpertise message, while false or null selects the no-technician message.
 */
package app.staff.listeners


import app.adapter.holder.listeners.StaffAdapter
import androidx.lifecycle.Observer
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories

class TechnicianEmptyObserver(private val fragment: FieldStaffFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val b = t as Boolean?
        val techList: List<FieldStaffWithCategories> =
            fragment.staffViewModel.filterFieldStaffByBranch()
        (fragment.binding.list.adapter as StaffAdapter).submitList(techList)
        fragment.binding.setChecked(techList.isEmpty())
        fragment.binding.noData.subtitleText.setText(
            if ((b == true)) fragment.getString(R.string.msg_field_technician_unexpertise) else fragment.getString(
                R.string.msg_no_field_technician
            )
        )
    }
}
