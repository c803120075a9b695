/*
 * Handles clicks on a row of the staff list in ManageFieldStaffsActivity, where id is an index
 * into the StaffAdapter's current list, read at click time. Position 0 opens StaffDetailsActivity
 * with the staff id and role type, 1 sends an email and 2 dials the phone; any other position does
 * nothing.
 */
package app.job.callbacks

import android.content.Intent
import app.util2.AppUtils
import field.service.schedule.management.software.job.ui.ManageFieldStaffsActivity
import app.adapter.holder.listeners.StaffAdapter
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

class ManageFieldStaffsItemClickHandler(private val context: ManageFieldStaffsActivity) :
    (Int, Int) -> Unit {
    override fun invoke(id: Int, position: Int) {

        // The second argument tells which part of the row was clicked
        when (position as Int) {
            0 -> {
                // The index must be in range of the adapter's current list, because nothing here
                // catches a failed lookup or cast.
                val staffBean =
                    ((context.binding.staffList.adapter as StaffAdapter).currentList[id as Int])
                val intent = Intent(context, StaffDetailsActivity::class.java)
                intent.putExtra("staff_id", staffBean.staffBean?.id)
                intent.putExtra("role_type", staffBean.staffBean?.roleType)
                context.startActivity(intent)
            }
            1 -> {
                val staffBean =
                    ((context.binding.staffList.adapter as StaffAdapter).currentList[id as Int])
                AppUtils.sendEmail(context, staffBean.staffBean?.email)
            }
            2 -> {
                val staffBean =
                    ((context.binding.staffList.adapter as StaffAdapter).currentList[id as Int])
                AppUtils.dialPhone(context, staffBean.staffBean?.phoneNumber)
            }
        }

    }

}
