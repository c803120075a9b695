/*
 * Reacts to actions on the dashboard's job rows by reading the tapped JobListBean from the
 * fragment's JobListAdapter. Action 1 opens a bottom sheet of priorities the job does not already
 * have, but only when the customer's job settings hold a priority value. The choice is passed to
 * StatusSelectedAction. Action 0 picks a screen from the job's status, whether it is a request
 * job, and the current user's ownership and type, then starts it with the job id. Any other action
 * does nothing, as does action 1 without that setting.
 */
package app.dashboard.listeners

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.isRequestJob
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import app.ui.binding.ListWithHeaderBinding
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.ui.adapter.JobListAdapter
import app.job.list.bean.JobListBean
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity
import field.service.schedule.management.software.job.ui.JobNotesActivity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.job.ui.SignatureActivity
import field.service.schedule.management.software.request.ui.RequestDetailActivity

class JobStatusClickHandler(private val receiver: DashboardFragment) : (Int, Int) -> Unit {
    override fun invoke(action: Int, position: Int) {
        // Drops stale positions before indexing currentList, e.g. a callback for row 5 arriving
        // after the list shrank to 5 items.
        if (position < 0 || position >= (receiver.binding.recyclerOne.adapter as JobListAdapter).itemCount) return
        val jobListBean = (receiver.binding.recyclerOne.adapter as JobListAdapter).currentList[position] as JobListBean
        // Every row reaching this handler must carry a jobWithCustomer, because the !! throws a
        // NullPointerException on null.
        val jobWithCustomer = jobListBean.jobWithCustomer!!
        if (action == 1 && !receiver.viewModel.customerSetting?.jobSetting?.priority.isNullOrEmpty()) {
            val priorities = ArrayList<JobFormOptionModel>()
            // Each level is offered unless it equals the current priority. A null priority becomes
            // an empty string, so a job with none gets all three, while a "Medium" job gets Low
            // and High.
            if (jobWithCustomer.jobEntity.priority ?: "" != "Low") priorities.add(JobFormOptionModel("Low"))
            if (jobWithCustomer.jobEntity.priority ?: "" != "Medium") priorities.add(JobFormOptionModel("Medium"))
            if (jobWithCustomer.jobEntity.priority ?: "" != "High") priorities.add(JobFormOptionModel("High"))

            val bt: ListWithHeaderBinding = DataBindingUtil.inflate(receiver.layoutInflater, R.layout.bottomsheet_format, null, false)
            val dialog = BottomSheetDialog(receiver.requireContext())
            dialog.setContentView(bt.root)
            bt.itemList.layoutManager = LinearLayoutManager(receiver.context)
            bt.setViewModel(DialogDismissListener(dialog))
            val adapter = JobFormOptionsAdapter(priorities,StatusSelectedAction(dialog,jobWithCustomer,priorities,receiver))
            bt.itemList.adapter = adapter
            // The sheet's empty-text field is reused as the prompt, and the title shows the job's
            // category name.
            bt.emptyText.text = receiver.getString(R.string.lbl_change_priority)
            bt.titleText.visibility = View.VISIBLE
            bt.titleText.text = jobWithCustomer.jobEntity.categoryName
            dialog.show()
            return
        }
        if (action == 0) {
            val intent: Intent
            // Jobs not assigned to the current user, opened by a user without job management rights, skip the visit flow
            val circularJobs = (jobWithCustomer.jobEntity.staffId != receiver.viewModel.currentUser?.id)
                    && !(receiver.viewModel.currentUser?.type?.equals("individual",true)?:false
                            || receiver.viewModel.currentUser?.type?.equals("company",true)?:false
                            || receiver.viewModel.currentUser?.type?.equals("staff_admin",true)?:false&&  receiver.viewModel.currentUser?.profile?.authorities?.jobsAuthorities?.contains(6) == true)

            // When circularJobs holds, request jobs always open the request detail screen rather
            // than a job screen.
            if(isRequestJob(jobWithCustomer.jobEntity) && circularJobs) {
                intent = Intent(receiver.context, RequestDetailActivity::class.java)
                intent.putExtra("job_id", jobWithCustomer.jobEntity.id)
            } else if(circularJobs){
                // For other such jobs, statuses 0 and 1 open the editable details screen and any
                // other status opens history.
                val editJob = jobWithCustomer.jobEntity.status in 0..1
                intent = Intent(
                    receiver.context,
                    if (editJob) JobDetailsActivity::class.java else JobHistoryDetailActivity::class.java
                )
                intent.putExtra("job_id", jobWithCustomer.jobEntity.id)
            } else {
                // The user's own jobs, or any job for a privileged user, go into the visit flow
                // for statuses 1 to 5.
                when (jobWithCustomer.jobEntity.status) {
                    1 -> {
                        intent = Intent(receiver.requireActivity(), JobVisitDetailsActivity::class.java)
                        intent.putExtra("job_id", jobWithCustomer.jobEntity.id)
                        intent.putExtra("parent_job_id", jobWithCustomer.jobEntity.parentJobId)
                        // REORDER_TO_FRONT brings an already running JobVisitDetailsActivity
                        // forward instead of stacking a new copy.
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }

                    in 2..5 -> {
                        // From status 4 on, a saved step for this job resumes the notes/signature
                        // flow. The key is the id plus "job_notes_signature_steps", e.g.
                        // "42job_notes_signature_steps", and -1 (not saved) falls back to the
                        // visit screen.
                        if ((jobWithCustomer.jobEntity.status ?: 1) >= 4
                            && receiver.viewModel.preferences.getInt(
                                "${jobWithCustomer.jobEntity.id ?: 0}job_notes_signature_steps",
                                -1
                            ) != -1
                        ) {
                            // Step 0 resumes at notes, and any other saved step opens the
                            // signature screen.
                            intent =
                                if ((receiver.viewModel.preferences.getInt(
                                        "${jobWithCustomer.jobEntity.id ?: 0}job_notes_signature_steps",
                                        -1
                                    )
                                            ) == 0
                                ) {
                                    Intent(receiver.context, JobNotesActivity::class.java)
                                } else {
                                    Intent(receiver.context, SignatureActivity::class.java)
                                }
                            intent.putExtra("job_id", jobWithCustomer.jobEntity.id)
                        } else {
                            intent = Intent(
                                receiver.requireActivity(),
                                JobVisitDetailsActivity::class.java
                            )
                            intent.putExtra("job_id", jobWithCustomer.jobEntity.id)
                            intent.putExtra("parent_job_id", jobWithCustomer.jobEntity.parentJobId)
                            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }
                    }

                    else -> {
                        // Any status not matched above, such as 0 or 6, opens the history screen.
                        intent = Intent(receiver.context, JobHistoryDetailActivity::class.java)
                        intent.putExtra("job_id", jobWithCustomer.jobEntity.id)
                    }
                }
            }
            // Every action-0 branch assigns intent, so each tap starts exactly one screen.
            receiver.startActivity(intent)
            return
        }
    }
}
