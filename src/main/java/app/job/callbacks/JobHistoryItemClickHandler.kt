/*
 * Turns taps in the job history list into navigation to the matching screen. invoke takes the
 * tapped row from the receiver's history list adapter and dispatches on clickType: 0 opens a
 * screen chosen by the history entry type, 1 opens one team member's details, and 2 opens the
 * field staff list. Each branch builds an Intent from extras on the row and on the receiver's view
 * model (history ids, the loaded job and the current user), then starts it from the receiver. Role
 * checks on the current user can stop a tap from opening anything, and any other click type or
 * entry type does nothing.
 */
package app.job.callbacks

import android.content.Intent
import com.google.gson.Gson
import field.service.schedule.management.software.invoice.ui.JobReceiptActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import field.service.schedule.management.software.job.ui.JobNotesActivity
import field.service.schedule.management.software.request.ui.RequestDetailActivity
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity
import app.job.model.JobHistoryWithStaff
import app.ui.adapter.JobHistoryAdapter
import java.io.Serializable

class JobHistoryItemClickHandler(
  private val receiver: JobHistoryDetailActivity
) : (Int, Int, Int) -> Unit {

  /**
   * position picks the adapter row, and index is read only for clickType 1, where it picks the
   * team member within that row.
   */
  override fun invoke(position: Int, clickType: Int, index: Int) {
    val adapter = receiver.binding.historyList.adapter as JobHistoryAdapter
    // The cast throws if the adapter item is not a JobHistoryWithStaff.
    val item = adapter.getItem(position) as JobHistoryWithStaff
    when (clickType) {
      0 -> openFromHistory(item)
      1 -> openFromTeamMember(item, index)
      2 -> openFieldStaffList(item)
    }
  }

  private fun openFromHistory(h: JobHistoryWithStaff) {
    when (h.jobHistoryEntity.type) {
      "receipt_at" -> {
        val intent = Intent(receiver, JobReceiptActivity::class.java)
        // This job id comes from the view model's history ids, not from the row, so a null is put
        // when historyIds is unset.
        intent.putExtra("job_id", receiver.viewModel.historyIds?.jId)
        receiver.startActivity(intent)
      }
      "invoice_generated_at" -> {
        val intent = Intent(receiver, JobInvoiceActivity::class.java)
        intent.putExtra("job_id", receiver.viewModel.historyIds?.jId)
        receiver.startActivity(intent)
      }
      "request_converted" -> {
        val intent: Intent
        val id: Serializable?
        if (receiver.viewModel.jobLiveData.value?.jobEntity?.convertedFromType.equals("job", true)) {
          intent = Intent(receiver, JobDetailsActivity::class.java)
          id = receiver.viewModel.historyIds?.jId
        } else {
          intent = Intent(receiver, RequestDetailActivity::class.java)
          id = receiver.viewModel.historyIds?.requestId
        }
        // Both target screens read the id under the same job_id key.
        intent.putExtra("job_id", id)
        receiver.startActivity(intent)
      }
      "task_ended_at" -> {
        val intent = Intent(receiver, JobNotesActivity::class.java)
        // Unlike the receipt and invoice branches, this job id comes from the tapped history row
        // itself.
        intent.putExtra("job_id", h.jobHistoryEntity.jobId)
        intent.putExtra(
          "customer_id",
          receiver.viewModel.jobLiveData.value?.customerEntity?.id
        )
        intent.putExtra("is_from", 0)
        intent.putExtra("req_type", h.jobHistoryEntity.reqType)
        receiver.startActivity(intent)
      }
      "scheduled_at",
      "changed_at",
      "removed_at" -> {
        // Only company, staff_admin and branch_head users continue, and a null user returns here
        // because null differs from each role.
        if (receiver.viewModel.user
            ?.role != "company" &&
          receiver.viewModel.user
            ?.role != "staff_admin" &&
          receiver.viewModel.user
            ?.role != "branch_head"
        ) {
          return
        }
        // An admin staff entry takes precedence over a plain staff entry, and if neither is set
        // nothing opens.
        if (h.adminStaffBean != null) {
          val intent = Intent(receiver, AdminStaffDetailsActivity::class.java)
          intent.putExtra("staff_id", h.adminStaffBean!!.id)
          intent.putExtra("role_type", h.adminStaffBean!!.roleType)
          receiver.startActivity(intent)
        } else if (h.staffBean?.id != null) {
          val intent = Intent(receiver, StaffDetailsActivity::class.java)
          intent.putExtra("staff_id", h.staffBean?.id)
          intent.putExtra("role_type", "staff")
          receiver.startActivity(intent)
        }
      }
    }
  }

  private fun openFromTeamMember(
    h: JobHistoryWithStaff,
    index: Int
  ) {
    // Staff and individual users cannot open member details, while a null user gets past this
    // check.
    if (receiver.viewModel.user?.role == "staff" ||
      receiver.viewModel.user?.role == "individual"
    ) {
      return
    }
    // The role match ignores case here, but the branches below compare roles exactly.
    if (receiver.viewModel.user?.role.equals("staff_admin", true)) {
      // staff admins may open member details only with authority 2
      val yes = receiver.viewModel.user?.profile?.authorities
        ?.staffsAuthorities?.contains(2) == true
      if (!yes) {
        return
      }
    }

    if (receiver.viewModel.user?.role == "company") {
      // Company users can open only staff_admin or staff members, and a tap on any other member
      // does nothing.
      if (h.teamMembers?.get(index)?.userRole == "staff_admin" ||
        h.teamMembers?.get(index)?.userRole == "staff"
      ) {
        // staff_admin members open the admin details screen, and staff members open the plain one.
        val activity =
          if (h.teamMembers?.get(index)?.userRole == "staff_admin" ||
            h.teamMembers?.get(index)?.userRole == "company"
          ) {
            AdminStaffDetailsActivity::class.java
          } else {
            StaffDetailsActivity::class.java
          }
        val intent = Intent(receiver, activity)
        intent.putExtra("staff_id", h.teamMembers?.get(index)?.userId)
        intent.putExtra("role_type", h.teamMembers?.get(index)?.userRole)
        receiver.startActivity(intent)
      }
    } else if (receiver.viewModel.user?.role == "staff_admin") {
      // Staff admins who passed the authority check can open only plain staff members.
      if (h.teamMembers?.get(index)?.userRole == "staff") {
        val activity = StaffDetailsActivity::class.java
        val intent = Intent(receiver, activity)
        intent.putExtra("staff_id", h.teamMembers?.get(index)?.userId)
        intent.putExtra("role_type", h.teamMembers?.get(index)?.userRole)
        receiver.startActivity(intent)
      }
    }
  }

  private fun openFieldStaffList(h: JobHistoryWithStaff) {
    val activity = FieldStaffListActivity::class.java
    val intent = Intent(receiver, activity)
    val gson = Gson()
    // The team member ids are sent as JSON text, and a null value serializes the empty string,
    // which gives a JSON string literal rather than an array.
    val data = gson.toJson(h.teamMembersId ?: "")
    intent.putExtra("team_member_id", data)
    receiver.startActivity(intent)
  }
}
