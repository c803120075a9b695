/*
 * Handles a tap on a staff row, given by its position in the adapter's current list and an action
 * code. Action 0 returns the row's userId as the staff_id extra with RESULT_OK and closes the
 * picker. Action 1 dials the row's phone number, and any other code does nothing.
 */
package app.job.callbacks

import android.app.Activity
import android.content.Intent
import app.ui.adapter.StaffSelectAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.job.ui.SelectFieldStaffActivity

class StaffItemClickHandler(private val receiver: SelectFieldStaffActivity) :
    (Int, Int) -> Unit {
    override fun invoke(position: Int, action: Int) {
        val activity = receiver as SelectFieldStaffActivity
        when (action) {
            0 -> {
                val returnIntent = Intent()
                val data = (activity.binding.recyclerView.adapter as StaffSelectAdapter).currentList[position]
                returnIntent.putExtra("staff_id", data.userId)
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
            1 -> {
                val data = (activity.binding.recyclerView.adapter as StaffSelectAdapter).currentList[position]
                AppUtils.dialPhone(activity, data.phoneNumber)
            }
        }
    }
}
