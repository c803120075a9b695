/*
 * Click callback for the staff list, taking a row position and an action code. It reads the tapped
 * row from the StaffAdapter's current list by position, then opens StaffDetailsActivity or hands
 * the email or phone to AppUtils.
 */
package app.staff.listeners


import app.adapter.holder.listeners.StaffAdapter
import android.content.Intent
import app.util2.AppUtils
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

class StaffItemClickHandler(private val receiver: FieldStaffFragment) : (Int, Int) -> Unit {
    // action 0 opens the staff details, 1 and 2 pass the staff contact to AppUtils
    override fun invoke(position: Int, action: Int) {
        // Action codes other than 0, 1 and 2 do nothing; the position must index into the
        // adapter's current list.
        when (action) {
            0 -> {
                // The cast only succeeds when the list's adapter is a StaffAdapter.
                val staff =
                    (receiver.binding.list.adapter as StaffAdapter).currentList[position]
                val intent = Intent(receiver.context, StaffDetailsActivity::class.java)
                // Both extras are null when the row has no staffBean.
                intent.putExtra("staff_id", staff.staffBean?.id)
                intent.putExtra("role_type", staff.staffBean?.roleType)
                receiver.startActivity(intent)
            }
            1 -> {
                val staff =
                    (receiver.binding.list.adapter as StaffAdapter).currentList[position]
                // requireContext throws if the fragment is not attached when the click arrives.
                AppUtils.sendEmail(
                    receiver.requireContext(),
                    staff.staffBean?.email
                )
            }
            2 -> {
                val staff =
                    (receiver.binding.list.adapter as StaffAdapter).currentList[position]
                AppUtils.dialPhone(
                    receiver.requireContext(),
                    staff.staffBean?.phoneNumber
                )
            }
        }
    }
}
