/*
 * Handles taps on rows of the assign-staff list: action 0 toggles selection of the tapped staff
 * member, and action 1 dials that member's phone number. Before a member whose role is
 * "staff_admin" (case-insensitive) can be selected, their authorities JSON is parsed with Gson and
 * must contain an entry whose authority type is 1. Without one, a yes/no dialog is shown whose
 * answer goes to AuthoritiesExportHandler, and the selection stays as it was. The adapter's
 * selectedPosition holds the selection, with -1 meaning none, and the binding's staff-selected
 * flag mirrors it.
 */
package app.job.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.StaffAssignAdapter
import app.util2.AppUtils
import com.velrevo.model.Authority
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import field.service.schedule.management.software.job.ui.AssignStaffActivity
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class AssignStaffItemClickHandler(private val receiver: AssignStaffActivity) : (Int, Int) -> Unit {
    override fun invoke(position: Int, action: Int) {
        val mStaffBean: StaffBeanByCategoryFilter =
            (receiver.binding.staffList.adapter as StaffAssignAdapter).getItem(position) as StaffBeanByCategoryFilter
        when (action) {
            0 -> {
                // Only staff_admin users go through the authority check; every other role goes
                // straight to the toggle below.
                if (mStaffBean.userRole != null && mStaffBean.userRole!!.equals(
                        "staff_admin",
                        true
                    )
                ) {
                    var mAuthority: Authority? = null
                    if (mStaffBean.staffAdmin != null && mStaffBean.staffAdmin!!.staffAdminAuthorities != null) {
                        // A blank authorities string is treated the same as none, so mAuthority
                        // stays null and the dialog is shown. Any other text is parsed as a JSON
                        // list of Authority.
                        val mAuthorities =
                            if (mStaffBean.staffAdmin!!.staffAdminAuthorities!!.isBlank()) {
                                null
                            } else {
                                Gson()
                                    .fromJson<List<Authority>>(
                                        mStaffBean.staffAdmin?.staffAdminAuthorities,
                                        TypeToken.getParameterized(List::class.java, Authority::class.java).type
                                    )
                            }
                        mAuthority =
                            if (null != mAuthorities) {
                                // The first entry with a non-null nested authority whose type
                                // equals 1 grants access. For example, if the entries have types 2
                                // and 1, the second one matches.
                                mAuthorities.find {
                                    it.authority != null && it.authority!!.type != null && it.authority!!.type == 1
                                }
                            } else {
                                null
                            }
                    }
                    // Staff admins without write access must be granted it before being assigned
                    if (mAuthority == null) {
                        AppUtils.showYesNoDialogWithCallback(
                            receiver,
                            message = receiver.getString(R.string.msg_permission_not_allow),
                            positiveButton = receiver.getString(R.string.btn_manage_access),
                            negativeButton = receiver.getString(R.string.btn_close),
                            function = AuthoritiesExportHandler(mStaffBean, receiver)
                        )
                        return
                    }
                }
                val mStaffAssignAdapter: StaffAssignAdapter =
                    receiver.binding.staffList.adapter as StaffAssignAdapter
                // Tapping the already selected row clears the selection. For example, with 3
                // selected, tapping 3 gives -1 and tapping 5 gives 5.
                mStaffAssignAdapter.selectedPosition =
                    if (mStaffAssignAdapter.selectedPosition == position) -1 else position
                // The flag is true while any row is selected. The whole list is then redrawn so
                // the previously selected row updates too.
                receiver.binding.setStaffSelected(mStaffAssignAdapter.selectedPosition != -1)
                (receiver.binding.staffList.adapter as? RecyclerView.Adapter<*>)?.notifyDataSetChanged()
            }

            1 -> {
                // The item returned by getItem is force-unwrapped here, so the position must exist
                // in the adapter.
                AppUtils.dialPhone(
                    receiver, (receiver.binding.staffList.adapter as StaffAssignAdapter)
                        .getItem(position)!!.phoneNumber
                )
            }
        }
    }
}
