/*
 * Shows a list of jobs read from the local schedule database for a time range and a branch passed
 * in the intent, filtered to status "visit". onCreate copies the range and the branch into the
 * view model and sets up the list and an empty state that starts visible. It then observes the
 * database query, so UnassignedJobsObserver receives each update.
 */
package field.service.schedule.management.software.job.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.ui.binding.ToolbarListBinding
import app.ui.adapter.UnassignJobAdapter
import app.job.callbacks.UnassignedJobClickHandler
import app.job.callbacks.UnassignedJobsObserver
import app.job.viewmodel.VisitTimerViewModel

class UnassignedJobsActivity : BaseActivity() {
    lateinit var binding: ToolbarListBinding
    val viewModel by viewModels<VisitTimerViewModel>()

    override fun getSnackbarAnchorView() = binding.root

    companion object {

        const val DEFAULT_ID = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_unassigned_jobs)
        setupToolbar(
            binding.root,
            getString(R.string.title_unassigned_visits)
        )


        viewModel.apply {
            // Missing extras default to 0. Without start_time and end_time the query covers 0 to
            // 0, and without branch_id it asks for branch 0.
            startTime = intent.getLongExtra("start_time", DEFAULT_ID.toLong())
            endTime = intent.getLongExtra("end_time", DEFAULT_ID.toLong())
            branchId = intent.getIntExtra("branch_id", DEFAULT_ID)
        }

        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = UnassignJobAdapter(UnassignedJobClickHandler(this))
        binding.emptyBinding.titleText.text = getString(R.string.lbl_no_unassigned_jobs)
        binding.emptyBinding.subtitleText.text = getString(R.string.msg_no_unassigned_jobs)
        binding.emptyBinding.iconView.setImageResource(R.drawable.icn_no_unassigned_job)
        // The empty state starts shown. If scheduleDao is null, no query is observed and it stays
        // shown.
        binding.setEmpty(true)
        val mutableLiveData =
            MyBaseApp.instance.lHelper.scheduleDao
                ?.observeJobsByDate(
                    viewModel.startTime,
                    viewModel.endTime,
                    branchId = viewModel.branchId, status = "visit"
                )
        mutableLiveData?.observe(this, UnassignedJobsObserver(this))
    }

}
