/*
 * Shows one visit's details in a four-tab pager and moves the visit through its steps. onCreate
 * reads the job id and flags from the intent and loads the job through JobDetailViewModel into
 * jobLiveData. It also wires observers from app.job.callbacks, each handed this activity. The
 * action button advances the visit: updateActionButton labels it from viewModel.mode,
 * onActionButtonClick asks for location permission or walks through notes and signature, and
 * submitJobUpdate sends the mode as the new status. Per-job state sits in shared preferences under
 * keys prefixed by the job id, both for the break switch and for the notes/signature step.
 */
package field.service.schedule.management.software.job.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.velrevo.model.FCForm
import com.velrevo.model.JobUpdate
import field.service.schedule.management.software.R
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import app.ui.binding.JobVisitDetailsBinding
import app.ui2.ProgressDialog
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import app.ui.adapter.JobStatusPagerAdapter
import app.job.callbacks.CustomerFragment
import app.job.callbacks.JobAttachmentsFragment
import app.job.callbacks.JobDetailFragment
import app.job.callbacks.JobFragment
import app.job.callbacks.VisitDetailsJobObserver
import app.job.callbacks.JobVisitDetailsObserver
import app.job.callbacks.VisitStepUpdateObserver
import app.job.callbacks.VisitJobObserver
import app.job.callbacks.JobVisitSignatureHandler
import app.job.callbacks.VisitPermissionCallback
import app.job.callbacks.VisitDetailsModelObserver
import app.job.callbacks.VisitListObserver
import app.job.callbacks.VisitPageChangeListener
import app.job.viewmodel.JobDetailViewModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.PreferenceUtils
import app.extensions.Analytics

/**
 * This activity is a container for @[JobDetailFragment], @[JobFragment],
 * @[CustomerFragment] and @[JobAttachmentsFragment]
 * It renders a ViewPager within and these four fragments are
 * it's content.
 */
class JobVisitDetailsActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so it outlives a configuration change; the handlers
     * here read mode, jobId, preferences and the agent's location from it.
     */
    val viewModel: JobDetailViewModel by viewModels()

    /**
     * Merges job sources: onCreate adds the first load with VisitDetailsModelObserver, onResume
     * adds a reload with VisitDetailsJobObserver, and VisitJobObserver watches the merged result.
     */
    val jobLiveData: MediatorLiveData<JobWithCustomerModel> by lazy {
        MediatorLiveData<JobWithCustomerModel>()
    }

    /**
     * Set first in onCreate; every method that touches views relies on onCreate having run.
     */
    lateinit var binding: JobVisitDetailsBinding

    lateinit var helper: JobStatusPagerAdapter

    lateinit var parentJobDetailResponse: LiveData<JobWithCustomerModel>

    /**
     * Set when a location-settings request comes back cancelled; the next onResume clears it and
     * reloads the job once.
     */
    var needsReload: Boolean = false
    /**
     * -1 means the extra was absent; onBackPressed only routes to HomeActivity when both this and
     * isFromOption are set.
     */
    private var isFrom: Int = -1
    private var isFromOption: Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_job_visit_details
        )
        binding.lifecycleOwner = this
        binding.activity = this
        binding.viewModel = viewModel

        // A missing job_id extra loads job 0.
        jobLiveData.addSource(
            viewModel.loadJob(
                intent.getIntExtra("job_id", 0)
            ),
            VisitDetailsModelObserver(this)
        )

        isFrom = intent.getIntExtra("is_from", -1)
        isFromOption = intent.getIntExtra("is_from_option", -1)

        val isShowRating: Boolean = intent.getBooleanExtra(
            "is_show_rating", false
        )

        showRateDialog(
            true, isShowRating
        )

        // Both flags default to false when the extras are missing.
        viewModel.isEditing = intent.getBooleanExtra(
            "job_create", false
        )
        viewModel.isRefreshing = intent.getBooleanExtra(
            "assign_staff_event", false
        )

        setupToolbar(binding.root, getString(R.string.title_visit_detail), editIconResource = R.drawable.icn_option_menu, editIconAction = {
            // The visit's options sheet; JobVisitMenuListener acts on the picked option.
            val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this)
            val options = DataBindingUtil.inflate<app.ui.binding.LinearLayoutsBinding>(layoutInflater, R.layout.bottomsheet_job_detail_options, null, false)
            options.setItem(app.job.callbacks.JobVisitMenuListener(dialog, this))
            // JobVisitMenuListener has no action for option 1 (a similar job).
            options.root.findViewById<View>(R.id.llCreateSimilarJob).visibility = View.GONE
            dialog.setContentView(options.root)
            dialog.show()
        })
        val pagerAdapter = TabPagerAdapter(
            supportFragmentManager
        )

        // The first tab receives a fixed is_from of 1, independent of the is_from extra read
        // above.
        val fragment: Fragment = JobDetailFragment()
        val args = Bundle()
        args.putInt("is_from", 1)
        fragment.arguments = args

        // The order fixes the page indices: 0 info, 1 job, 2 client, 3 notes; onActionButtonClick
        // jumps to index 3 for the notes.
        pagerAdapter.addFragment(fragment, "JobInfo")
        pagerAdapter.addFragment(JobFragment(), "Job")
        pagerAdapter.addFragment(CustomerFragment(), "Client")
        pagerAdapter.addFragment(JobAttachmentsFragment(), "JobNotes")
        // A limit of 4 with four pages keeps every fragment alive, so switching tabs does not
        // destroy any of them.
        binding.detailPager.offscreenPageLimit = pagerAdapter.count

        binding.detailPager.adapter = pagerAdapter

        binding.detailPager.addOnPageChangeListener(
            VisitPageChangeListener(
                this
            )
        )

        // The break switch starts from the flag stored for this job id, false if it was never set.
        viewModel.checked.value = viewModel.preferences.getBoolean("${viewModel.jobId}in_break", false)

        observeNetworkStatus(binding = binding.toolbarInclude)

        viewModel.assignableStaff.observe(this, VisitListObserver(this))

        jobLiveData.observe(this, VisitJobObserver(this))

        viewModel.jobLiveData.observe(this, JobVisitDetailsObserver(this))
    }

    /**
     * Keeps the binding's position and the pager's page in step; the page change is animated.
     */
    fun setCurrentPage(position: Int) {
        binding.position = position
        binding.detailPager.setCurrentItem(position, true)
    }

    companion object {

        /**
         * One list held by the class, shared by every instance and kept across activity restarts
         * while the process lives.
         */
        val fcForms = mutableListOf<FCForm>()
    }

    fun submitJobUpdate() {
        // A null connection value counts as offline and shows the dialog.
        val networkInfo = MyBaseApp.instance.connectionLiveData.value

        if (networkInfo?.isConnected == true) {
            val viewModel = viewModel
            val jobUpdate = JobUpdate()
            jobUpdate.status = viewModel.mode
            jobUpdate.userId = viewModel.user?.id

            // Sends the current mode as the status. Without a stored token an empty token is sent,
            // and with no loaded job the id is 0. Coordinates are null after resetLocation.
            MyBaseApp.instance.jobRepository.updateJobWithOptionalCoordinates(
                viewModel.preferences.getString("user_authentication_token", "") ?: "",
                viewModel.jobLiveData.value?.jobEntity?.id ?: 0,
                viewModel.agentLatitude,
                viewModel.agentLongitude,
                jobUpdate
            ).observe(
                this@JobVisitDetailsActivity,
                VisitStepUpdateObserver(this@JobVisitDetailsActivity)
            )
        } else {
            AppUtils.showOkDialog2(
                this@JobVisitDetailsActivity,
                message = getString(R.string.default_internet_message)
            )
        }
    }

    /**
     * Sets the title from the job status and returns the step icons in order: schedule, on the way
     * and reached (skipped for two-step jobs), started, then finished or cancelled. That makes
     * five entries, or three for a two-step job.
     */
    fun buildStatusIcons(): ArrayList<Int> {

        val detailHistoryModel = viewModel.jobLiveData.value

        var statusText = 0
        // No job or no status counts as 1 (scheduled); any status not listed, such as 5 or 6,
        // shows as finished.
        when (detailHistoryModel?.jobEntity?.status ?: 1) {
            0 -> statusText = R.string.lbl_unassigned_visit
            1 -> statusText = R.string.lbl_visit_schedule
            2 -> statusText = R.string.lbl_on_the_way
            3 -> statusText = R.string.btn_reached_destination
            4 -> statusText = R.string.lbl_visit_started
            7 -> statusText = R.string.lbl_visit_canceled
            8 -> statusText = R.string.lbl_visit_declined
            else -> statusText = R.string.lbl_visit_finished
        }

        binding.titleText.text = getString(statusText)

        val list = ArrayList<Int>()

        val sortedHistory = detailHistoryModel?.jobHistoryBeanList?.sortedBy { it.timeStamp }

        val index: Int =
            if (sortedHistory == null) {
                -1
            } else {
                // indexOf of the last matching entry, or -1 when there is none.
                sortedHistory.indexOf(sortedHistory.lastOrNull { it.type.equals("decline_at", true) })
            }

        val index2: Int =
            if (sortedHistory == null) {
                -1
            } else {
                sortedHistory.indexOf(sortedHistory.lastOrNull {
                    it.type.equals(
                        "removed_at",
                        true
                    )
                })
            }

        // Only history entries after the last decline/removal count towards the progress icons
        val newStrings = ArrayList<String>()
        val indexValue = maxOf(index, index2)

        // The range starts at the decline or removal entry itself. Example: types [scheduled_at,
        // on_the_way_at, decline_at, scheduled_at] give index 2, so newStrings is [decline_at,
        // scheduled_at] and the on-the-way icon stays inactive.
        val iu = if (indexValue == -1) 0 else indexValue

        sortedHistory?.let { jobHistoryList ->
            (iu until jobHistoryList.size).forEach { position -> newStrings.add(
                jobHistoryList[position].type) }
        }

        // An individual user always sees the schedule step as done.
        val isIndividal = viewModel.user?.type == "individual"


        list.add(
            if (isIndividal || newStrings.contains("scheduled_at") || newStrings.contains("changed_at"))
                R.drawable.icn_job_schedule_done
            else
                R.drawable.icn_job_schedule_inactive
        )

        // A null isTwoSteps counts as not two-step, so these two icons are added.
        if (detailHistoryModel?.jobEntity?.isTwoSteps != true) {
            list.add(
                if (newStrings.contains("on_the_way_at"))
                    R.drawable.icn_staff_on_way_done
                else
                    R.drawable.icn_staff_on_way_inactive
            )
            list.add(
                if (newStrings.contains("staff_reached_at"))
                    R.drawable.icn_staff_reached_done
                else
                    R.drawable.icn_staff_reached_inactive
            )
        }
        // The start and end icons read the model's jobHistoryList, not the trimmed newStrings, so
        // a later decline or removal does not reset them.
        list.add(
            if (detailHistoryModel?.jobHistoryList?.contains("service_started_at") == true)
                R.drawable.icn_job_start_done
            else
                R.drawable.icn_job_start_inactive
        )

        // Cancellation or decline wins over task_ended_at when both appear.
        list.add(
            if (detailHistoryModel?.jobHistoryList?.contains("cancelled_at") == true || detailHistoryModel?.jobHistoryList?.contains(
                    "decline_at"
                ) == true
            )
                R.drawable.icn_job_cancel_done
            else if (detailHistoryModel?.jobHistoryList?.contains("task_ended_at") == true)
                R.drawable.icn_job_finished_done
            else R.drawable.icn_job_finished_inactive
        )

        return list
    }

    /** Drops the last known coordinates, so an update sent without a new fix carries none. */
    fun resetLocation() {
        viewModel.agentLatitude = null
        viewModel.agentLongitude = null
    }

    /**
     * Flips the stored flag for this job and copies the stored value into checked. Both key
     * spellings build the same string, e.g. job 12 gives 12in_break.
     */
    fun toggleBreak() {
        val viewModel = viewModel

        PreferenceUtils.save(viewModel.preferences, "${viewModel.jobId}in_break", !viewModel.preferences.getBoolean(
            "" + viewModel.jobId + "in_break",
            false
        ))

        viewModel.checked.value = viewModel.preferences.getBoolean("" + viewModel.jobId + "in_break", false)
    }

    /**
     * The action button: steps 2 to 4 (on the way, reached, started) go to the server with the
     * location where it is allowed (VisitPermissionCallback); "Finish" opens the visit's notes
     * (step 0 of the notes and signature, the notes tab); after the notes the client's signature is
     * asked for (JobVisitSignatureHandler), or the visit is completed without one.
     */
    fun onActionButtonClick() {
        val stepKey = "${viewModel.jobId}job_notes_signature_steps"
        when {
            viewModel.mode in 2..4 -> runTimePermission.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                VisitPermissionCallback(this)
            )
            // Modes outside 2 to 5 do nothing.
            viewModel.mode != 5 -> Unit
            // -1 is both the default and the value updateActionButton writes at mode 3, so each
            // visit that reaches mode 3 starts again at the notes step.
            viewModel.preferences.getInt(stepKey, -1) == -1 -> {
                PreferenceUtils.save(viewModel.preferences, stepKey, 0)
                setCurrentPage(3)
            }
            else -> AppUtils.showYesNoDialogWithCallback(
                this, message = getString(R.string.title_add_signature), function = JobVisitSignatureHandler(this)
            )
        }
    }

    fun updateActionButton() {
        val viewModel = viewModel
        val mode = viewModel.mode

        // Modes without a branch keep the current button text.
        when (mode) {
            4 -> {
                binding.previousButton.text = getString(R.string.btn_start_visit)
            }
            3 -> {
                // Resets the notes/signature step so the later Finish press opens the notes tab
                // first.
                PreferenceUtils.save(viewModel.preferences, "" + viewModel.jobId + "job_notes_signature_steps", -1)

                binding.previousButton.text = getString(R.string.btn_reached_destination)
            }
            5 -> {
                binding.previousButton.text = getString(R.string.btn_job_finish)
                viewModel.checked.value = viewModel.preferences.getBoolean("" + viewModel.jobId + "in_break", false)
            }
            2 -> {
                binding.previousButton.text = getString(R.string.btn_go_for_visit)
            }

        }
    }

    override fun getSnackbarAnchorView(): View {

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // firstRequestCode comes from BaseActivity. OK leads to startLocationUpdates; cancelled
        // sends the update without a new location.
        if (requestCode == firstRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The dialog goes into LoadingDialogManager's shared field, replacing any dialog
                // held there, and is stretched to fill the window.
                LoadingDialogManager.progressDialog = ProgressDialog(this@JobVisitDetailsActivity)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog?.isShowing!!)
                    LoadingDialogManager.progressDialog?.show()
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                startLocationUpdates()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Android calls onActivityResult before onResume, so onResume reloads the job
                // right after this method returns.
                needsReload = true
                LoadingDialogManager.progressDialog = ProgressDialog(this@JobVisitDetailsActivity)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog?.isShowing!!)
                    LoadingDialogManager.progressDialog?.show()
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                submitJobUpdate()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards results to runTimePermission, the object onActionButtonClick asked with
        // VisitPermissionCallback.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }

    override fun onBackPressed() {
        // When opened with both extras, back returns to HomeActivity with CLEAR_TOP and passes
        // is_from on, instead of the default back action.
        if (isFrom != -1 && isFromOption != -1) {
            val intent = Intent(this@JobVisitDetailsActivity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("is_from", isFrom)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // An update sent without a location (needsReload) reads the visit again.
        if (needsReload) {
            // Cleared before reloading, so one cancelled request leads to one reload.
            needsReload = false
            jobLiveData.addSource(viewModel.loadJob(viewModel.jobId), VisitDetailsJobObserver(this))
        }

        Analytics.onScreenResumed(viewModel)
    }

}
