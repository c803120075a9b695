/*
 * Dispatches actions from unscheduled job rows by action code. Code 0 opens job details, 1 opens
 * the staff filter to edit the team and passes the result to StaffChangeResultHandler, and 2 opens
 * one team member's profile. Code 3 lists the team, and 4 shows the priority picker. Positions of
 * -1 or at or past the adapter's item count are ignored, as are other action codes.
 */
package app.job.callbacks

import android.content.Intent
import app.ui.adapter.UnscheduledJobAdapter
import com.google.gson.Gson
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

class UnscheduledItemClick(private val receiver: JobListFragment) : Function3<Int, Int, Int, Unit> {
    override fun invoke(position: Int, action: Int, memberPosition: Int) {
        // -1 equals RecyclerView's NO_POSITION value; such taps return before the adapter is read.
        if (position == -1) {
            return
        }
        val adapter = receiver.binding.listSubCategory.adapter as UnscheduledJobAdapter
        // Drops taps on rows that no longer exist after a list update.
        if (position < adapter.itemCount) {
            when (action) {
                // open job details
                0 -> {
                    val unscheduledItem = adapter.currentList[position]
                    val openJob = Intent(receiver.context, JobDetailsActivity::class.java)
                    // REORDER_TO_FRONT brings an existing JobDetailsActivity forward instead of
                    // stacking another instance.
                    openJob.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    openJob.putExtra("job_id", unscheduledItem?.jobEntity?.id)
                    receiver.startActivity(openJob)
                }
                // edit team
                1 -> {
                    val unscheduledItem = adapter.currentList[position]
                    // Member user ids are serialised by Gson as a JSON array, e.g. ids 4 and 9
                    // become [4,9]; a null item gives [].
                    val memberList = arrayListOf<Int>()
                    unscheduledItem?.teamMembers?.forEach {
                        memberList.add(it.userId)
                    }
                    val intent =
                        Intent(receiver.requireContext(), StaffFilterActivity::class.java).apply {
                            putExtra(
                                "data",
                                Gson().toJson(memberList)
                            )
                            putExtra("branch_id", unscheduledItem?.jobEntity?.branchId)
                            putExtra("is_from", true)
                        }
                    // Launched for a result so StaffChangeResultHandler gets the outcome together
                    // with this job item.
                    receiver.launchForResult(intent,StaffChangeResultHandler(receiver,unscheduledItem))
                }
                // open staff details
                2 -> {
                    val unscheduledItem = adapter.currentList[position]
                    // memberPosition indexes teamMembers directly; an index outside the list
                    // throws IndexOutOfBoundsException.
                    val teamMember = unscheduledItem?.teamMembers?.get(memberPosition)
                    val user = receiver.viewModel.user
                    // Staff and individual roles never open a profile; a null user passes, since
                    // both comparisons are true for null.
                    if (user?.role != "staff" && user?.role != "individual") {
                        // staff_admin, in any letter case, needs authority code 2 in
                        // staffsAuthorities; missing authorities also stop here.
                        if (user?.role.equals("staff_admin", true)) {
                            val staffsAuthorities =
                                user?.profile?.authorities?.staffsAuthorities ?: return
                            if (!staffsAuthorities.contains(2)) {
                                return
                            }
                        }
                        // staff_admin and company members open the admin details screen, every
                        // other role the regular one.
                        val openStaffProfile = Intent(
                            receiver.requireActivity(),
                            if (teamMember?.userRole == "staff_admin" || teamMember?.userRole == "company") AdminStaffDetailsActivity::class.java else StaffDetailsActivity::class.java
                        )
                        openStaffProfile.putExtra("staff_id", teamMember?.userId)
                        openStaffProfile.putExtra(
                            "role_type",
                            teamMember?.userRole
                        )
                        receiver.startActivity(openStaffProfile)
                    }
                }
                // open field staff list
                3 -> {
                    val unscheduledItem = adapter.currentList[position]

                    val teamList = Intent(
                        receiver.requireActivity(),
                        FieldStaffListActivity::class.java
                    )
                    // A null item or null teamMemberIds serialises the empty string, so the extra
                    // is the JSON string "" rather than an array.
                    teamList.putExtra(
                        "team_member_id",
                        Gson().toJson(unscheduledItem?.teamMemberIds ?: "")
                    )
                    receiver.startActivity(teamList)
                }
                // open priority selector
                4 -> {
                    val unscheduledItem = adapter.currentList[position]
                    val priority =
                        receiver.viewModel.jobCustomerSetting?.jobSetting?.priority
                    // The picker appears only when the job settings define at least one priority;
                    // otherwise the tap does nothing.
                    if (priority?.isNotEmpty() == true) {
                        receiver.showPriorityPicker(unscheduledItem)
                    }
                }
            }
        }
    }
}
