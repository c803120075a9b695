/*
 * Shows the screen after a job finishes: it plays a loading animation, shows a rating dialog, and
 * decides which footer buttons appear. onCreate copies the job id, parent job id, branch id and
 * status from the intent extras into the view model and reads the user type. It then starts job
 * loading in a coroutine and observes the previous and current jobs through the schedule DAO,
 * passing this activity to each observer. updateFooterVisibility and updateButtons act on whatever
 * view model state has arrived so far. Back navigation goes to HomeActivity.
 */
package field.service.schedule.management.software.job.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.ui.binding.JobFinishedSuccessfulBinding
import app.job.callbacks.CurrentJobModelObserver
import app.job.callbacks.PreviousJobModelObserver
import app.job.viewmodel.JobFinishedSuccessViewModel
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import kotlinx.coroutines.launch

class JobFinishedSuccessfulActivity : BaseActivity() {
    companion object {
        const val UNSET = 0
    }
    val viewModel by viewModels<JobFinishedSuccessViewModel>()
    /**
     * Stays "company" when loadUser returns null or its userType is null.
     */
    private var userType = "company"
    lateinit var binding: JobFinishedSuccessfulBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    fun updateFooterVisibility() {
        // Branch 1675 never shows the secondary button
        if (viewModel.lastJobId != 1675) {
            // Staff reach updateButtons only when the job setting is exactly true. A null
            // customerSetting counts as disabled, so such staff fall through to hiding the
            // secondary button.
            if (userType == "staff") {
                if (viewModel.customerSetting?.jobSetting?.enabled == true) {
                    updateButtons()
                    return
                }
            }

            // Users other than staff always get the buttons
            if (userType != "staff") {
                updateButtons()
                return
            }
        }
        binding.secondaryButton.visibility = View.GONE
    }

    /**
     * Returns without touching any view until both jobs are non-null, so the footer keeps its
     * earlier state until then.
     */
    fun updateButtons() {
        if (viewModel.previousJob == null) return
        if (viewModel.currentJob == null) return

        // A null status is not treated as 0 and skips this branch. For example, current status 2
        // and previous status 3 give the done button only. Previous status 0 falls through to the
        // single-job check.
        if (viewModel.currentJob?.jobEntity?.status != null) {
            if (viewModel.currentJob?.jobEntity?.status != 0) {
                // Neither job has status 0: only the done button is shown
                if (viewModel.previousJob?.jobEntity?.status != null && viewModel.previousJob?.jobEntity?.status != 0) {
                    binding.secondaryButton.visibility = View.GONE
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.text = getString(R.string.btn_done)
                    return
                }
            }
        }

        // A single job whose status isn't 0 only gets the done button
        if (viewModel.jobs.isNotEmpty() && viewModel.jobs.size == 1 && viewModel.currentJob?.jobEntity?.status != null) {
            if (viewModel.currentJob?.jobEntity?.status != 0) {
                binding.secondaryButton.visibility = View.GONE
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = getString(R.string.btn_done)
                return
            }

        }

        // Otherwise both buttons are shown and the invoice can be created later
        binding.secondaryButton.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.text = getString(R.string.btn_create_invoice_later)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_job_finished_successful
        )
        binding.apply {
            setActivity(this@JobFinishedSuccessfulActivity)
            loadingAnimation.setAnimation(R.raw.loading_payment_done)
            loadingAnimation.playAnimation()
        }

        // Each extra falls back to -1 when it is absent, so the observers below then watch id -1.
        viewModel.currentIndex = intent.getIntExtra("job_id", -1)
        viewModel.previousIndex = intent.getIntExtra("parent_job_id", -1)
        viewModel.lastJobId = intent.getIntExtra("branch_id", -1)
        viewModel.currentJobStatus = intent.getIntExtra("job_status", -1)
        userType = viewModel.loadUser()?.userType ?: "company"

        // Show rating if allowed
        if (intent.getBooleanExtra("is_show_rating", false)) {
            // Only the second argument depends on the extra; the first is true in both branches.
            showRateDialog(true, true)
        } else {
            showRateDialog(true, false)
        }

        // loadJobs runs asynchronously, so the observers below are registered before loading
        // finishes.
        lifecycleScope.launch {
            // Load the job list
            viewModel.loadJobs()
        }

        // Watch previous job
        MyBaseApp.instance.lHelper.scheduleDao
            .observeJobWithCustomer(viewModel.previousIndex)!!.observe(this, PreviousJobModelObserver(this))

        // Watch current job
        MyBaseApp.instance.lHelper.scheduleDao
            .observeJobWithCustomer(viewModel.currentIndex)!!.observe(this, CurrentJobModelObserver(this))
    }

    override fun onResume() {
        super.onResume()
        Analytics.onScreenResumed(viewModel)
    }

    /**
     * Does not call super. It opens HomeActivity and finishes this screen, so back never returns
     * to the job screen that launched this one.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
