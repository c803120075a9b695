/*
 * Shows one job's details: the job is loaded by the "job_id" extra and watched through LiveData, a
 * toolbar button opens an options sheet, and a four-tab pager holds the job's fragments.
 * binding.position and the pager's current item together mark the selected tab, and selectTab
 * keeps them in step. isFromSource is read once in onCreate and used again in onBackPressed. When
 * it is 1, the screen opens on the visits tab, and going back relaunches HomeActivity as a fresh
 * task.
 */
package field.service.schedule.management.software.job.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.adapters.TabPagerAdapter
import app.base.BaseActivity
import app.ui.binding.JobDetailsBinding
import app.job.callbacks.JobAttachmentsFragment
import app.job.callbacks.JobDetailFragment
import app.job.callbacks.JobDetailsObserver
import app.job.callbacks.JobDetailsPageChangeListener
import app.job.callbacks.JobLineItemsFragment
import app.job.callbacks.JobDetailsStatusObserver
import app.job.callbacks.JobVisitsFragment
import app.job.viewmodel.JobDetailViewModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import app.extensions.Analytics

class JobDetailsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    val viewModel: JobDetailViewModel by viewModels()
    var isFromSource = -1
    lateinit var jobLiveData: LiveData<JobWithCustomerModel?>
    lateinit var jobObserver: Observer<JobWithCustomerModel?>
    lateinit var binding: JobDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_details)
        binding.lifecycleOwner = this
        binding.activity = this
        binding.viewModel = viewModel

        // A missing "job_id" extra falls back to id 0, so the load still runs.
        jobLiveData =
            viewModel.loadJob(intent.getIntExtra("job_id", 0))
        // The observer gets this activity so it can update the screen whenever the loaded job
        // changes.
        jobObserver = JobDetailsObserver(this)
        jobLiveData.observe(this, jobObserver)

        val isFromOption = intent.getIntExtra("is_from_option", -1)
        //from source intent data
        isFromSource = getIntent().getIntExtra("is_from", -1)

        val showRating = getIntent().getBooleanExtra("is_show_rating", false)

        showRateDialog(true, showRating)

        // These intent flags are copied into the view model before the toolbar and tabs are built.
        viewModel.isEditing = intent.getBooleanExtra("job_create", false)
        viewModel.isRefreshing = intent.getBooleanExtra("assign_staff_event", false)
        setupToolbar(
            binding.root,
            getString(R.string.title_job_detail),
            editIconResource = R.drawable.icn_option_menu,
            editIconAction = {
                // The job's options sheet; JobOptionsListener acts on the picked option.
                val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
                val options = DataBindingUtil.inflate<app.ui.binding.LinearLayoutsBinding>(layoutInflater, R.layout.bottomsheet_job_detail_options, null, false)
                options.setItem(app.job.callbacks.JobOptionsListener(dialog, this))
                // JobOptionsListener has no action for option 2 (the history row).
                options.root.findViewById<View>(R.id.llJobHistory).visibility = View.GONE
                dialog.setContentView(options.root)
                dialog.show()
            })

        //setting view pager for tabs
        val adapter = TabPagerAdapter(supportFragmentManager)

        //pass the source id to the job info fragment
        val fragment = JobDetailFragment()
        val bundle = Bundle()
        // The info fragment always gets 0 here, whatever "is_from" value the activity received.
        bundle.putInt("is_from", 0)
        fragment.arguments = bundle
        adapter.addFragment(fragment, "JobInfo")
        adapter.addFragment(JobLineItemsFragment(), "JobLineItem")
        adapter.addFragment(JobVisitsFragment(), "JobVisits")
        adapter.addFragment(JobAttachmentsFragment(), "JobNotes")
        // The limit equals the page count (four), so every tab fragment stays alive and none is
        // rebuilt when the user swipes away and back.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(JobDetailsPageChangeListener(this))

        observeNetworkStatus(binding = binding.header)

        // Index 2 is the third fragment added, the visits tab. binding.position is set too so the
        // tab bar shows the same selection.
        if (isFromSource == 1) {
            binding.viewPager.currentItem = 2
            binding.position = 2
        }

        // True for any role other than "staff", including a null user. A staff user is enabled
        // only when staffSelectEnabled is true. For example, role "staff" with the flag false
        // gives false.
        binding.isEnabled = viewModel.user?.role != "staff" || viewModel.user?.role == "staff" && viewModel.customerSetting?.jobSetting?.staffSelectEnabled == true

        //check status of job
        viewModel.jobLiveData
            .observe(this, JobDetailsStatusObserver(this))
    }


    /**
     * Updates the bound position first, then smooth-scrolls the pager, so the tab highlight and
     * the page agree.
     */
    fun selectTab(tabNo: Int) {
        binding.position = tabNo
        binding.viewPager.setCurrentItem(tabNo, true)
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * super runs first. For source 1, HomeActivity is then started and finishAffinity clears this
     * task, so back does not land on whatever was below.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromSource == 1) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.onScreenResumed(viewModel)
    }

}
