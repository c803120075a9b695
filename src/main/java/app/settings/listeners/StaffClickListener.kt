package app.settings.listeners

import android.app.Activity
import android.content.Intent
import app.adapter.AdminStaffAdapter
import field.service.schedule.management.software.settings.ui.SelectStaffAdminActivity

/**
 * A tapped staff admin row: hands the staff member back under "data" to the screen that asked
 * for one, then closes the picker.
 */
class StaffClickListener(private val activity: SelectStaffAdminActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val staff = (activity.binding.recyclerView.adapter as AdminStaffAdapter).currentList[position]
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", staff))
        activity.finish()
    }
}
