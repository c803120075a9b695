/*
 * Shows a filtered list of visits and sends visit updates back to the server. onCreate copies the
 * intent extras into the activity-scoped CompanyBranchViewModel, and then `pageOffset` picks both
 * the toolbar title and which schedule DAO query feeds the list. Each query's LiveData goes to an
 * observer object that is given this activity. submitJobUpdate turns a JobWithCustomerModel into a
 * JobUpdate and sends it through the job repository. requestLocationThenSubmit reaches that same
 * method either through JobStatusLocationListener or directly when permission is denied. `binding`
 * must be set in onCreate before the other methods touch it.
 */
package field.service.schedule.management.software.job.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrevo.model.JobTax
import com.velrevo.model.JobUpdate
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.ui.binding.FilterListBinding
import app.ui.adapter.JobListAdapter
import app.job.callbacks.ActiveVisitsObserver
import app.job.callbacks.JobStatusItemClickHandler
import app.job.callbacks.JobStatusListObserver
import app.job.callbacks.PendingVisitsObserver
import app.job.callbacks.JobStatusLocationListener
import app.job.callbacks.JobStatusObserver
import app.job.callbacks.JobStatusListUpdateObserver
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import app.job.viewmodel.CompanyBranchViewModel
import app.util2.LoadingDialogManager
import app.util2.PermissionHelper
import java.math.BigDecimal
import java.util.TimeZone

class JobStatusListActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FilterListBinding
    /**
     * Activity-scoped, so the filter state written in onCreate is the state that submitJobUpdate
     * and the list queries read.
     */
    val viewModel by viewModels<CompanyBranchViewModel>()

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * With a null model every copied field ends up null, and the job id sent to the repository
     * falls back to 0.
     */
    fun submitJobUpdate(model: JobWithCustomerModel?) {
        val data = JobUpdate().apply {
            jobType = model?.jobEntity?.jobType
            parentJobId = model?.jobEntity?.parentJobId
            id = model?.jobEntity?.id
            isVisitUpdate = 1
        }
        // A null model or jobType makes this comparison false, so those cases take the recurrence
        // branch and copy end time, interval and preferred date.
        if (model?.jobEntity?.jobType == 0) {
            data.prefferedDates = listOf()
        } else {
            data.endTime = model?.jobEntity?.jobEndTime
            data.interval = model?.jobEntity?.interval
            data.prefferedDate = model?.jobEntity?.prefferedDate
        }
        // Left untouched when there are no branch names; otherwise ["A", "B"] becomes "A,B".
        if (viewModel.branchNames.isNotEmpty()) {
            data.forms = viewModel.branchNames.joinToString(",")
        }
        data.prefferedTime = model?.jobEntity?.prefferedTime
        data.jobEndTime = model?.jobEntity?.jobEndTime
        data.timezone = TimeZone.getDefault().id
        data.priority = model?.jobEntity?.priority
        // Numbers pass through their string form before becoming BigDecimal, so the printed digits
        // are kept, for example 12.5 stays 12.5.
        data.amount = model?.jobEntity?.amount?.toString()?.toBigDecimal()
        data.discountOn = model?.jobEntity?.discountOn
        data.discountType = model?.jobEntity?.discountType
        data.discountValue = model?.jobEntity?.discountValue?.toString()?.toBigDecimal()
        data.discountAmount = model?.jobEntity?.discountAmount?.toString()?.toBigDecimal()
        data.grossAmount = model?.jobEntity?.grossAmount?.toString()?.toBigDecimal()
        data.currencyCode = model?.jobEntity?.currencyCode
        data.isCustomDiscount = model?.jobEntity?.isCustomDiscount
        data.categoryId = model?.jobEntity?.categoryId
        data.pdfUpdate = true
        data.propertyId = model?.jobEntity?.propertyId
        data.instruction = model?.jobEntity?.jobInstructions

        // One Product per job product, each marked as not added by staff; a null product list
        // leaves this empty.
        val listProduct: ArrayList<Product> = ArrayList()
        model?.jobProductList?.forEach {
            val product = Product().apply {
                name = it?.name
                description = it?.description
                quantity = it?.quantity?.toString()?.toBigDecimal()
                unitPrice = it?.unitPrice?.toString()?.toBigDecimal()
                totalPrice = it?.totalPrice?.toString()?.toBigDecimal()
                taxable = it?.taxable
                itemType = it?.itemType
                currencyCode = it?.currency
                addedByStaff = false
            }
            listProduct.add(product)
        }
        data.productsAttributes = listProduct
        val listTax: ArrayList<JobTax> = ArrayList()
        // taxIds is parsed as one integer, so "7" yields a single JobTax with taxId 7; text that
        // is not a plain integer makes toInt throw.
        if (!model?.jobEntity?.taxIds.isNullOrBlank()) {
            val jobTax = JobTax()
            val intOfTax = model?.jobEntity?.taxIds?.toInt() ?: 0
            jobTax.taxId = intOfTax
            jobTax.amount = model?.jobEntity?.taxAmount?.toString()?.toBigDecimal()
            listTax.add(jobTax)
        }
        // Missing taxes still send a value, an empty string and a zero amount, instead of null.
        data.jobTaxIds = model?.jobEntity?.taxIds ?: ""
        data.taxAmount = model?.jobEntity?.taxAmount?.toString()?.toBigDecimal() ?: BigDecimal.valueOf(0)
        data.jobTaxesAttributes = listTax
        // The two-step flag comes from preferences and is false when never set.
        data.isTwoSteps = viewModel.preferences.getBoolean("job_step_setting", false)
        // Team member user ids are comma-joined, so users 4 and 9 give "4,9" and no members gives
        // an empty string.
        val listTmId: ArrayList<Int> = ArrayList()
        model?.teamMembers?.forEach {
            listTmId.add(it.userId)
        }
        data.teamMemberIds = listTmId.joinToString(",")
        // The returned LiveData is observed with this activity as owner, so
        // JobStatusListUpdateObserver stops receiving results once the activity is destroyed.
        MyBaseApp.instance.jobRepository.updateJobWithOptionalCoordinates(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            model?.jobEntity?.id ?: 0,
            viewModel.baseAmount,
            viewModel.taxAmount,
            data
        ).observe(this, JobStatusListUpdateObserver(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jobs_status_list)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, not only the one that opened the screen.
        notificationManager.cancelAll()
        // -1 means the screen was not opened from a notification; otherwise a progress dialog is
        // shown while that notification is marked read.
        val notificationId: Int = intent.getIntExtra("notification_id", -1)
        if (notificationId != -1) {
            LoadingDialogManager.showProgress(this)
            MyBaseApp.instance.notificationRepository.markAsRead(
                viewModel.preferences.getString("user_authentication_token", "") ?: "",
                notificationId
            ).observe(this@JobStatusListActivity, JobStatusObserver.INSTANCE)
        }
        if (intent.hasExtra("data")) {
            // A passed branch wins over `selectedBranchIndex` in the queries below, through
            // `branchLiveData.value?.id ?: selectedBranchIndex`.
            viewModel.branchLiveData.value = intent.getParcelableExtra("data")
        }
        viewModel.selectedBranchIndex = intent.getIntExtra("branch_id", 0)
        // A missing extra leaves -1, which falls to the pending title and the by-branch query.
        viewModel.pageOffset = intent.getIntExtra("is_from",  -1)
        viewModel.startMillis = intent.getLongExtra("start_time", 0L)
        viewModel.endMillis = intent.getLongExtra("end_time", 0L)
        // Users whose role is "staff" (case-insensitive) always see their own visits and the
        // staff_id extra is ignored; other roles use the extra, or 0.
        viewModel.defaultStaffId = if (viewModel.currentUser?.role != null && viewModel.currentUser?.role.equals(
                "staff", true
            )
        ) viewModel.currentUser?.id ?: 0 else intent.getIntExtra("staff_id",0)

        // 2 and 3 share the completed title, 0 is active, and every other value, including 1 and
        // -1, is pending.
        setupToolbar(
            binding.root, when (viewModel.pageOffset) {
                2 -> {
                    getString(R.string.title_completed_visits)
                }
                3 -> {
                    getString(R.string.title_completed_visits)
                }
                0 -> {
                    getString(R.string.title_active_visits)
                }
                else -> {
                    getString(R.string.title_pending_visits)
                }
            }
        )
        observeNetworkStatus(binding = binding.header)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is created once here; its user type is set afterward and the list redrawn so
        // rows reflect the role.
        binding.recyclerView.adapter = JobListAdapter(
            JobStatusItemClickHandler(this@JobStatusListActivity),
            this@JobStatusListActivity,
            1
        )
        (binding.recyclerView.adapter as JobListAdapter).userType = viewModel.currentUser?.role ?: ""
        (binding.recyclerView.adapter as JobListAdapter).notifyDataSetChanged()
        // The screen the list was opened from decides which visits are loaded
        if (viewModel.pageOffset == 2) {
            // If scheduleDao is null, the safe call skips observe and the list never loads.
            viewModel.let { obj ->
                MyBaseApp.instance.lHelper.scheduleDao?.getCompletedVisits(
                    obj.startMillis, obj.endMillis,
                    obj.branchLiveData.value?.id ?: obj.selectedBranchIndex,
                    obj.defaultStaffId, "visit"
                )
            }?.observe(this, JobStatusListObserver(this))
        } else if (viewModel.pageOffset == 0) {
            viewModel.let { obj ->
                MyBaseApp.instance.lHelper.scheduleDao?.getActiveVisits(
                    obj.startMillis, obj.endMillis,
                    obj.branchLiveData.value?.id ?: obj.selectedBranchIndex,
                    obj.defaultStaffId, "visit"
                )
            }?.observe(this, ActiveVisitsObserver(this))
        } else if (viewModel.pageOffset == 3) {
            // Unlike 2, this loads only by staff id, with no time window or branch, but uses the
            // same observer.
            viewModel.let { obj ->
                MyBaseApp.instance.lHelper.scheduleDao?.getVisitsByStaff(
                    obj.defaultStaffId, "visit"
                )
            }?.observe(this, JobStatusListObserver(this))
        } else if (viewModel.pageOffset == 1) {
            viewModel.let { obj ->
                MyBaseApp.instance.lHelper.scheduleDao?.getPendingVisits(
                    obj.startMillis, obj.endMillis,
                    obj.branchLiveData.value?.id ?: obj.selectedBranchIndex,
                    obj.defaultStaffId, "visit"
                )
            }?.observe(this, PendingVisitsObserver(this))
        } else {
            // Reached for any pageOffset outside 0 to 3, including the default -1.
            viewModel.let { obj ->
                MyBaseApp.instance.lHelper.scheduleDao?.getVisitsByBranch(
                    obj.branchLiveData.value?.id ?: obj.selectedBranchIndex,
                    obj.defaultStaffId, "visit"
                )
            }?.observe(this, PendingVisitsObserver(this))
        }
    }

    /**
     * Granted permission leads to the last known location being handed to
     * JobStatusLocationListener with the model; denial submits the update straight away without
     * location.
     */
    fun requestLocationThenSubmit(model: JobWithCustomerModel) {
        runTimePermission.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionHelper.PermissionCallback() {
                // The location call is only made inside the granted callback, which is why the
                // missing-permission lint check is suppressed.
                @SuppressLint("MissingPermission") override fun onPermissionGranted() {
                    fusedLocationClient.lastLocation.addOnCompleteListener(
                        this@JobStatusListActivity, JobStatusLocationListener(this@JobStatusListActivity, model)
                    )
                }
                override fun onPermissionDenied() {
                    submitJobUpdate(model)
                }
            })
    }

    /**
     * Only View.VISIBLE expands the empty state; GONE and INVISIBLE both collapse it, and the icon
     * is the same for every call.
     */
    fun showEmptyState(visibility: Int, title: String, subtitle: String) {
        binding.setExpanded(visibility == View.VISIBLE)
        binding.searchBar.titleText.text = title
        binding.searchBar.subtitleText.text = subtitle
        binding.searchBar.iconView.setImageResource(R.drawable.icn_no_active_jobs)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is what lets PermissionHelper fire the callbacks registered in
        // requestLocationThenSubmit.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }
}
