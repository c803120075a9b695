/*
 * Handles taps on rows of the field staff list, where itemViewType tells which part of the row was
 * tapped. Type 0 opens StaffDetailsActivity with the staff id and role type as extras, 1 starts an
 * email to the staff's address, and 2 dials the staff's phone number. Every branch reads the row
 * from the adapter's current list, so position must lie inside it. Any other view type does
 * nothing.
 */
package app.staff.listeners


import app.adapter.holder.listeners.StaffAdapter
import android.content.Intent
import app.util2.AppUtils
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

class FieldStaffItemClick(val activity: FieldStaffNoExpertiesActivity) : Function2<Int, Int, Unit> {
    override fun invoke(position: Int, itemViewType: Int) {
        when (itemViewType) {
            0 -> {
                val adapter = activity.binding.recyclerView.adapter as StaffAdapter
                val staffBean: FieldStaffWithCategories = adapter.currentList[position]
                val intent = Intent(activity, StaffDetailsActivity::class.java)
                // When the nested staffBean is null, both extras are put as null.
                intent.putExtra("staff_id", staffBean.staffBean?.id)
                intent.putExtra("role_type", staffBean.staffBean?.roleType)
                activity.startActivity(intent)
            }
            1 -> {
                val adapter = activity.binding.recyclerView.adapter as StaffAdapter
                val staffBean: FieldStaffWithCategories = adapter.currentList[position]
                AppUtils.sendEmail(activity, staffBean.staffBean?.email)
            }
            2 -> {
                val adapter = activity.binding.recyclerView.adapter as StaffAdapter
                val staffBean: FieldStaffWithCategories = adapter.currentList[position]
                AppUtils.dialPhone(activity, staffBean.staffBean?.phoneNumber)
            }
        }
    }

}
