/*
 * Opens the details screen for a tapped team member, based on both the current user's role and the
 * member's role. A company user opens AdminStaffDetailsActivity for a staff_admin member and
 * StaffDetailsActivity for a staff member. A staff_admin user opens StaffDetailsActivity only for
 * staff members. Every other combination does nothing.
 */
package app.staff.listeners

import android.content.Intent
import app.request.adapters.TeamListAdapter
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

class FieldStaffTeamMemberClick(val activity: FieldStaffListActivity) :
    ((Int) -> Unit) {
    override fun invoke(position: Int) {
        val adapter = activity.binding.listView.adapter as TeamListAdapter
        // getOrNull gives null for an out-of-range position; none of the role checks below then
        // match, so nothing opens.
        val staffBean = adapter.currentList.getOrNull(position)

        // The first two checks are implied by the third, so the block runs exactly when the role
        // equals "staff_admin" ignoring case. Such a user needs authority 2 in staffsAuthorities,
        // or the tap is ignored; a null authority list counts as not having it.
        if (activity.viewModel.currentUser?.role != "staff" &&
            activity.viewModel.currentUser?.role != "individual" &&
            activity.viewModel.currentUser?.role.equals("staff_admin", true)
        ) {
            if (activity.viewModel.currentUser?.profile?.authorities?.staffsAuthorities?.contains(2) != true) {
                return
            }
        }

        if (activity.viewModel.currentUser?.role == "company") {
            if ((staffBean?.userRole == "staff_admin") || (staffBean?.userRole == "staff")) {
                val intent = if (
                    staffBean?.userRole == "staff_admin"
                ) {
                    Intent(
                        activity,
                        AdminStaffDetailsActivity::class.java
                    )
                } else {
                    Intent(activity, StaffDetailsActivity::class.java)
                }
                // staffBean is non-null here because its role matched, and 0 is used only when
                // userId is null.
                intent.putExtra("staff_id", staffBean?.userId ?: 0)
                intent.putExtra("role_type", staffBean?.userRole ?: "")
                activity.startActivity(intent)
            }
        } else if ((activity.viewModel.currentUser?.role == "staff_admin") && (staffBean?.userRole == "staff")) {
            val intent = Intent(activity, StaffDetailsActivity::class.java)
            intent.putExtra("staff_id", staffBean?.userId ?: 0)
            intent.putExtra("role_type", staffBean?.userRole ?: "")
            activity.startActivity(intent)
        }


    }
}
