/*
 * Handles taps on rows of the manage users list, where itemViewType picks the action. Type 0 opens
 * StaffDetailsActivity, 1 emails the user, and 2 dials the user's phone number. Every branch casts
 * the adapter item at position to UserEntityWithStaff, so a row holding another type throws
 * ClassCastException.
 */
package app.staff.listeners

import android.content.Intent
import app.adapter.holder.listeners.StaffFieldAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.staff.models.UserEntityWithStaff
import field.service.schedule.management.software.staff.ui.ManageUserActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

class ManageUserItemClick(val activity: ManageUserActivity) :
    Function2<Int, Int, Unit> {
    override fun invoke(position: Int, itemViewType: Int) {
        when (itemViewType) {
            0 -> {
                val adapter = activity.binding.recyclerView.adapter as StaffFieldAdapter
                val staffBean: UserEntityWithStaff =
                    adapter.currentList[position] as UserEntityWithStaff
                // Both branches open the same screen and differ only in the id passed. A role
                // containing "staff" sends staffId, and any other or null role sends adminStaffId;
                // for example, "staff_admin" contains "staff" and so sends staffId.
                val intent = if (staffBean.userEntity.userRole?.contains("staff") == true) {
                    Intent(activity, StaffDetailsActivity::class.java).apply {
                        putExtra("staff_id", staffBean.staffId)
                    }
                } else {
                    Intent(activity, StaffDetailsActivity::class.java).apply {
                        putExtra("staff_id", staffBean.adminStaffId)
                    }
                }
                // role_type is added after the branch so that both intents carry it.
                intent.putExtra("role_type", staffBean.userEntity?.userRole)
                activity.startActivity(intent)
            }
            1 -> {
                val adapter = activity.binding.recyclerView.adapter as StaffFieldAdapter
                val staffBean: UserEntityWithStaff =
                    adapter.currentList[position] as UserEntityWithStaff
                AppUtils.sendEmail(activity, staffBean.userEntity?.email)
            }
            2 -> {
                val adapter = activity.binding.recyclerView.adapter as StaffFieldAdapter
                val staffBean: UserEntityWithStaff =
                    adapter.currentList[position] as UserEntityWithStaff
                AppUtils.dialPhone(activity, staffBean.userEntity?.phoneNumber)
            }
        }
    }

}
