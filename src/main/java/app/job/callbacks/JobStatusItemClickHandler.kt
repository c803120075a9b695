/*
 * Handles taps on rows of the job status list, and the action code decides what happens. Action 1
 * opens a bottom sheet that offers the priorities the job does not already have, wired to a pick
 * listener that receives the dialog, the job and the option list. Action 0 opens a visit details
 * or history screen, chosen by the user's role and the job's status. The row is read from the
 * adapter's current list at the given position, so negative positions are ignored and every other
 * action code does nothing.
 */
package app.job.callbacks

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.ui.adapter.JobListAdapter
import app.ui.binding.ListWithHeaderBinding
import app.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity
import field.service.schedule.management.software.job.ui.JobStatusListActivity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity

class JobStatusItemClickHandler(
    private val receiver: Any
) : (Int, Int) -> Unit {
    override fun invoke(action: Int, position: Int) {
        // The cast throws if the receiver is any other type, so callers must pass the job status
        // list activity.
        val activity = receiver as JobStatusListActivity
        if (position >= 0) {
            // This throws if the row carries no job with customer, and a position past the end of
            // the list also throws.
            val jobWithCustomer = (activity.binding.recyclerView.adapter as JobListAdapter).currentList[position].jobWithCustomer!!
            val job = jobWithCustomer.jobEntity

            if (action == 1) {
                // The sheet is built only when customer settings define at least one priority, but
                // its options come from the three fixed names rather than from this setting.
                val priorities = activity.viewModel.customerSettings?.jobSetting?.priority
                if (!priorities.isNullOrEmpty()) {
                    val serviceList = ArrayList<JobFormOptionModel>()

                    // A missing priority matches none of the names, so all three options are
                    // offered; a Medium job, for example, is offered Low and High.
                    val priority = job?.priority ?: ""

                    if (priority != "Low") {
                        CommonUtils.addItemToList("Low", 0, 0, 4, serviceList)
                    }
                    if (priority != "Medium") {
                        CommonUtils.addItemToList("Medium", 0, 0, 4, serviceList)
                    }
                    if (priority != "High") {
                        CommonUtils.addItemToList("High", 0, 0, 4, serviceList)
                    }

                    val binding = DataBindingUtil.inflate<ListWithHeaderBinding>(
                        activity.layoutInflater,
                        R.layout.bottomsheet_format,
                        null,
                        false
                    )

                    val dialog = BottomSheetDialog(activity)
                    dialog.setContentView(binding.root)
                    binding.itemList.layoutManager = LinearLayoutManager(activity)
                    binding.setViewModel(DialogCallback(dialog))
                    val listener = JobStatusPickListener(
                        dialog,
                        jobWithCustomer,
                        serviceList,
                        activity
                    )
                    val adapter = JobFormOptionsAdapter(
                        serviceList,
                        listener
                    )

                    binding.itemList.adapter = adapter
                    // The empty-text view serves as the sheet's subtitle, and the title shows the
                    // job's category name.
                    binding.emptyText.text = activity.getString(R.string.lbl_change_priority)
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = job?.categoryName
                    dialog.show()
                }
                // Action 1 never reaches the action 0 branch, even when no sheet was shown.
                return
            }

            if (action == 0) {
                // Assigned staff, individual and company accounts, and staff admins holding authority 6 get the full visit flow
                if (job.staffId == activity.viewModel.loadUser()?.id
                    || (activity.viewModel.loadUser()?.userType?.equals("individual", ignoreCase = true) == true)
                    || (activity.viewModel.loadUser()?.userType?.equals("company", ignoreCase = true) == true)
                    || (activity.viewModel.loadUser()?.userType?.equals("staff_admin", ignoreCase = true) == true &&
                            activity.viewModel.loadUser()?.profile?.authorities?.jobsAuthorities?.contains(6) == true)
                    ) {
                    // A null status counts as 1 and so takes the final branch, while status 6 and
                    // above opens the history screen.
                    if ((job.status ?: 1) >= 6) {
                        val intent = Intent(activity, JobHistoryDetailActivity::class.java)
                        intent.putExtra("job_id", job.id)
                        activity.startActivity(intent)
                    } else if ((job.status ?: 1) in 2..5) {
                        val intent = Intent(activity, JobVisitDetailsActivity::class.java)
                        intent.putExtra("job_id", job.id)
                        intent.putExtra("parent_job_id", job.parentJobId)
                        // REORDER_TO_FRONT brings an existing visit details instance forward
                        // instead of stacking a new one.
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        // Status 1 and below is launched for a result through
                        // VisitDetailResultHandler, and this list stays open.
                        val intent = Intent(activity, JobVisitDetailsActivity::class.java)
                        intent.putExtra("job_id", job.id)
                        intent.putExtra("parent_job_id", job.parentJobId)
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        activity.launchForResult(intent, VisitDetailResultHandler(activity))
                    }
                } else {
                    // Users outside those roles get no result launch and no finish: statuses 0 to
                    // 5 open visit details, and any other status opens history.
                    if (job.status in 0..5) {
                        val intent = Intent(activity, JobVisitDetailsActivity::class.java)
                        intent.putExtra("job_id", job.id)
                        intent.putExtra("parent_job_id", job.parentJobId)
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent(activity, JobHistoryDetailActivity::class.java)
                        intent.putExtra("job_id", job.id)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
