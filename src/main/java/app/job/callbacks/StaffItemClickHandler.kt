package app.job.callbacks

import android.app.Activity
import android.content.Intent
import app.job.adapters.SelectFieldStaffAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.job.ui.SelectFieldStaffActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds SelectFieldStaffActivity.onItemClick as a two-int function reference; the receiver is the
 * activity given here.
 */
class StaffItemClickHandler(receiver: SelectFieldStaffActivity) :
    FunctionReferenceImpl(2, receiver, SelectFieldStaffActivity::class.java, "onItemClick", "onItemClick(II)V", 0),
    (Int, Int) -> Unit {
    override fun invoke(position: Int, action: Int) {
        val activity = receiver as SelectFieldStaffActivity
        // Action 0 returns the picked staff's user id to the caller, action 1 dials that staff's
        // number; other values do nothing.
        when (action) {
            0 -> {
                val returnIntent = Intent()
                val data = (activity.binding.recyclerView.adapter as SelectFieldStaffAdapter).getItem(position)
                // The id goes back under "staff_id" with RESULT_OK, and the activity closes right
                // after.
                returnIntent.putExtra("staff_id", data.userId)
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
            1 -> {
                val data = (activity.binding.recyclerView.adapter as SelectFieldStaffAdapter).getItem(position)
                AppUtils.openPhoneDialer(activity, data.phoneNumber)
            }
        }
    }
}
