/*
 * Routes a click from the job list to an action chosen by positionType: 0 opens job details, 1
 * starts staff selection for a result, 2 opens one team member's details, 3 opens the staff list,
 * and 4 shows a priority picker. Each branch reads the job from the fragment's list adapter at
 * itemId after the position is checked. memberPosition is used only by branch 2, and any other
 * positionType does nothing.
 */
package app.job.callbacks

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PaymentStatusJobListAdapter
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity
import com.google.gson.Gson

class JobItemClickHandler(private val receiver: JobListFragment) : (Int, Int, Int) -> Unit {
    override fun invoke(itemId: Int, positionType: Int, memberPosition: Int) {
        // A click that reached no adapter position arrives as NO_POSITION and is dropped before
        // any lookup.
        if (itemId == RecyclerView.NO_POSITION)
            return
        val binding = receiver.binding
        // ignore clicks on positions the adapter no longer holds
        if (itemId >= (binding.listCategory.adapter as PaymentStatusJobListAdapter).itemCount)
            return
        when (positionType) {
            0 -> {
                // job details
                val data = (binding.listCategory.adapter as PaymentStatusJobListAdapter).getItem(itemId).job
                val intent = Intent(receiver.context, JobDetailsActivity::class.java)
                intent.putExtra("job_id", data?.jobEntity?.id)
                // REORDER_TO_FRONT brings a details activity already in the task forward rather
                // than stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                receiver.startActivity(intent)
            }
            1 -> {
                // assign staff
                val data = (binding.listCategory.adapter as PaymentStatusJobListAdapter).getItem(itemId).job
                // Collects the userIds of the job's current team so the filter screen can start
                // from them; for example, members 3 and 7 become [3,7] in JSON, and a job without
                // members gives an empty list.
                val category = ArrayList<Int>().also {
                    for (item in data?.teamMembers ?: emptyList()) {
                        it.add(item.userId)
                    }
                }

                val intent = Intent(receiver.requireContext(), StaffFilterActivity::class.java)
                intent.putExtra("data", Gson().toJson(category))
                intent.putExtra("branch_id", data?.jobEntity?.branchId)
                intent.putExtra("is_from", true)
                // The picked staff come back to StaffSelectionResultCallback, which is given this
                // job so the result applies to it.
                receiver.launchForResult(
                    intent,
                    StaffSelectionResultCallback(
                        receiver,
                        data
                    )
                )
            }
            2 -> {
                // staff details
                var userRole = ""
                val data = (binding.listCategory.adapter as PaymentStatusJobListAdapter).getItem(itemId).job
                data?.teamMembers?.get(memberPosition)?.userRole?.let {
                    userRole = it
                }

                // Because && binds tighter than ||, details open unless the user is staff or
                // individual, or is staff_admin (any case) whose staff authorities lack 2. For
                // example, a staff_admin holding 2 may open them.
                if (!(receiver.viewModel.user?.role == "staff" || receiver.viewModel.user?.role == "individual" || receiver.viewModel.user?.role.equals(
                        "staff_admin",
                        true
                    ) && receiver.viewModel.user?.profile?.authorities?.staffsAuthorities?.contains(2) != true)
                ) {
                    // Staff admins and company members open the admin details screen; every other
                    // role, including a missing one, opens the plain staff details screen.
                    val intent = Intent(
                        receiver.requireActivity(), when (data?.teamMembers?.get(
                                memberPosition
                            )?.userRole) {
                            "staff_admin" -> AdminStaffDetailsActivity::class.java
                            else -> {
                                when (data?.teamMembers?.get(memberPosition)?.userRole) {
                                    "company" -> AdminStaffDetailsActivity::class.java
                                    else -> StaffDetailsActivity::class.java
                                }
                            }
                        }
                    )
                    intent.putExtra("staff_id", data?.teamMembers?.get(memberPosition)?.userId)
                    intent.putExtra("role_type", data?.teamMembers?.get(memberPosition)?.userRole)
                    receiver.startActivity(intent)
                }
            }
            3 -> {
                // staff list
                val data = (binding.listCategory.adapter as PaymentStatusJobListAdapter).getItem(itemId).job
                val intent = Intent(receiver.requireActivity(), FieldStaffListActivity::class.java)

                intent.putExtra(
                    "team_member_id",
                    Gson().toJson(data?.teamMemberIds ?: "")
                )
                receiver.startActivity(intent)
            }
            4 -> {
                val data = (binding.listCategory.adapter as PaymentStatusJobListAdapter).getItem(itemId).job
                // The picker is shown only when the job settings define a non-empty priority
                // value; otherwise the click does nothing.
                if (!receiver.viewModel.jobCustomerSetting?.jobSetting?.priority.isNullOrEmpty()) {
                    receiver.showPriorityPicker(data)
                }
            }
        }
    }
}
