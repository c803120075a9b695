/*
 * Shows a job's status-time history list, using job, parent and status ids that onCreate copies
 * from the intent into the view model. The screen closes when "job_id" is missing. Observers on
 * the view model's current-status and branch streams update the list and screen.
 * finishJobAndOpenSummary clears the job's signature-step preference and the shared timer, then
 * opens the finished screen with the same ids and clears this task. An OK result for request 100
 * is passed back to the caller.
 */
package field.service.schedule.management.software.job.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.JobFeedBinding
import app.ui.adapter.JobStatusTimeAdapter
import app.job.callbacks.BranchListObserver
import app.job.callbacks.JobFeedItemClickHandler
import app.job.callbacks.JobHistoryObserver
import app.job.callbacks.JobModelObserver
import app.job.viewmodel.JobHistoryViewModel
import app.state.TimerState
import app.util2.AppUrls
import app.util2.AppUtils
import app.util.CommonUtils
import app.util2.EventNames
import app.util2.LazyStamps
import app.util2.PreferenceUtils
import field.service.schedule.management.software.R
import app.extensions.Analytics

class JobFeedActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATUS = 0
    }

    val viewModel: JobHistoryViewModel by viewModels()
    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private val REQUEST_CODE = 100

    lateinit var binding: JobFeedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_feed)
        binding.setActivity(this)
        setupToolbar(
            binding.toolbar.root,
            getString(R.string.title_visit_activity_feed),
            8,
            R.drawable.icn_question,
            {
                // The help icon opens a URL built from the LazyStamps tag and value.
                AppUtils.openUrl(
                    this,
                    Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.lazyStampT.value)
                )
            })

        viewModel.fromStatusId = intent.getIntExtra("job_id", -1)
        viewModel.toStatusId = intent.getIntExtra("parent_job_id", -1)
        viewModel.currentStatusId = intent.getIntExtra("job_status", -1)
        // finish() does not return from onCreate, so the setup below still runs.
        if (viewModel.fromStatusId == -1)
            finish()
        observeNetworkStatus(binding = binding.layoutNetwork)

        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter =
            JobStatusTimeAdapter(viewModel.histories, JobFeedItemClickHandler(this));
        // The current-status stream is requested twice, each time with a different observer. If it
        // is null, the safe call attaches neither observer.
        viewModel.observeCurrentStatus()?.observe(this, JobHistoryObserver(this))

        viewModel.observeCurrentStatus()?.observe(this, JobModelObserver(this))
        viewModel.observeBranches()?.observe(this, BranchListObserver(this));
    }

    fun finishJobAndOpenSummary() {
        viewModel.shouldShowRatingPrompt(AppUrls.pageSize, "job_complete_count")
        logScreenEvent(EventNames.jobSignature.value)
        // The key starts with the job id, so id 42 saves -1 under "42job_notes_signature_steps",
        // per job.
        PreferenceUtils.save(
            viewModel.preferences,
            "${viewModel.fromStatusId}job_notes_signature_steps",
            -1
        )
        // reset the shared job timer
        TimerState.elapsedMillis = 0L
        TimerState.setTimerText("--:--:--")
        val intent = Intent(this, JobFinishedSuccessfulActivity::class.java)
        intent.putExtra("job_id", viewModel.fromStatusId)
        intent.putExtra("parent_job_id", viewModel.toStatusId)
        // The "branch_id" extra carries viewModel.pageNumber.
        intent.putExtra("branch_id", viewModel.pageNumber)
        intent.putExtra("job_status", viewModel.currentStatusId)
        startActivity(intent)
        // This clears the task below the summary, so back from it does not return to this feed.
        finishAffinity();
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored, so the feed stays open.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
