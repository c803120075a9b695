/*
 * Opens the staff detail screen for a tapped team member on the request detail screen, but only
 * for some viewer types. The screen used depends on the member's role.
 */
package app.request.callbacks

import android.content.Intent
import app.request.adapters.RequestDetailsTeamAdapter
import field.service.schedule.management.software.request.ui.RequestDetailActivity
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

class RequestDetailItemClickHandler(private val activity: RequestDetailActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position must be valid in the team adapter's currentList, or this throws.
        val userEntity = (activity.binding.recyclerTwo.adapter as RequestDetailsTeamAdapter).currentList[position]
        // The screen opens only when the viewer's type is neither "staff" nor "individual". A null
        // currentUser passes this check.
        if (activity.viewModel.currentUser?.userType != "staff" && activity.viewModel.currentUser?.userType != "individual") {
            activity.startActivity(
                Intent(
                    activity,
                    if (userEntity?.userRole == "staff_admin" || userEntity?.userRole == "company")
                        AdminStaffDetailsActivity::class.java
                    else
                        StaffDetailsActivity::class.java
                ).apply {
                    // Both screens receive the same two extras, the member's id and role.
                    putExtra("staff_id", userEntity?.userId)
                    putExtra("role_type", userEntity?.userRole)
                }
            )
        }
    }
}
