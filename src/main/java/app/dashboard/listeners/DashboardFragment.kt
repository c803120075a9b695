package app.dashboard.listeners


import app.extensions.Analytics
import app.ui.adapters.NavigationDrawerAdapter
import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.velrevo.api.DashboardApi
import com.velrevo.model.JobTax
import com.velrevo.model.JobUpdate
import com.velrevo.model.Product
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.job.ui.JobStatusListActivity
import field.service.schedule.management.software.services.ui.SubServiceActivity
import app.ui.binding.MainScheduleBinding
import app.ui.binding.DualButtonBinding
import app.job.callbacks.JobListFragment
import app.util2.AppLog
import app.util2.AppUtils
import app.util2.DeepLinkData
import app.util2.DialogDismissInvokeIntClickListener
import app.util2.DialogDismissInvokeOneIntClickListener
import app.util2.DialogDismissInvokeZeroClickListener
import app.util2.PermissionHelper
import app.util2.PreferenceUtils
import app.util2.EventNames
import app.base.BaseAppFragment
import app.branch.BranchProvider
import app.model2.JobStatusCountsModel
import app.model2.FieldStaffStatusModel
import app.model2.PendingJobCount
import app.model2.UserJobCount
import app.ext.gone
import app.ext.inflater
import app.extensions.logEvent
import app.ext.logTapEvent
import app.extensions.monthRange
import app.ext.onResumeCall
import app.ext.setDefaultColors
import app.ext.visible
import app.state.TimerState
import analytics.core.Analytics
import dashboard.viewmodel.DashboardViewModel
import app.ui.adapter.JobListAdapter
import app.network.callback.StaffDashboardCallback
import app.network.callback.UserRepository
import app.network.result.ApiResult
import app.network2.ApiClientObj
import app.payment.click.PaymentStatusPagerAdapter
import app.payment.click.TeamStatusAdapter
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.time.LocalDate
import java.time.YearMonth

class DashboardFragment : BaseAppFragment(), BranchProvider {
    var blinkAnimator: ObjectAnimator? = null
    lateinit var binding: MainScheduleBinding
    var staffStatusData: LiveData<List<FieldStaffStatusModel>>? = null
    lateinit var observerStaffStatus: Observer<List<FieldStaffStatusModel>>
    var jobDataObserver: Observer<PendingJobCount>? = null
    var pendingJobData: LiveData<PendingJobCount>? = null
    var userCountObserver: Observer<List<UserJobCount>>? = null
    var userCountData: LiveData<List<UserJobCount>>? = null
    lateinit var responseJobCountDashboardObserver: Observer<List<JobStatusCountsModel>>
    var jobCountData: LiveData<List<JobStatusCountsModel>>? = null
    var jobWithCustomerData: LiveData<List<JobWithCustomerModel>>? = null
    var jobWithCustomerObserver: Observer<List<JobWithCustomerModel>>? = null
    var maintenanceNoteData: LiveData<Int>? = null
    var maintenanceNoteObserver: Observer<Int>? = null
    var paymentStatusAdapter: PaymentStatusPagerAdapter? = null
    var isExpanded: Boolean = false
    var refreshTimer: Timer? = null
    val viewModel: DashboardViewModel by viewModels()
    val refreshListener: SwipeRefreshLayout.OnRefreshListener = DashboardRefreshListener(this)

    companion object {
        /** The dashboard with the maintenance note and the navigation type it reads in onCreate. */
        fun newInstance(maintenanceNote: String?, navType: Int): DashboardFragment =
            DashboardFragment().apply {
                arguments = android.os.Bundle().apply {
                    putString("maintenance_note", maintenanceNote)
                    putInt("nav_type", navType)
                }
            }

        private val CreateTapEvent by lazy { EventNames.CreateTapEvent }
        private val CreateJobTapEvent by lazy { EventNames.CreateJobTapEvent }
        private val CreateCustomerTapEvent by lazy { EventNames.CreateCustomerTapEvent }
        private val DashboardServiceTapEvent by lazy { EventNames.DashboardServiceTapEvent }
        private val DashboardSwitchEvent by lazy { EventNames.DashboardSwitchEvent }
        private val DashboardMonthDialogEvent by lazy { EventNames.DashboardMonthDialogEvent }
        private val DashboardDaysTapEvent by lazy { EventNames.DashboardDaysTapEvent }
        private val DashboardScreenEvent by lazy { EventNames.DashboardScreenEvent }
        private val CreateAdminStaffTapEvent by lazy { EventNames.CreateAdminStaffTapEvent }
        private val CreateStaffTapEvent by lazy { EventNames.CreateStaffTapEvent }
        private val LinkCreateJobEvent by lazy { EventNames.LinkCreateJobEvent }
        private val LinkCreateCustomerEvent by lazy { EventNames.LinkCreateCustomerEvent }
        private val LinkManageServiceEvent by lazy { EventNames.LinkManageServiceEvent }
        private val EmailMagicLinkEvent by lazy { EventNames.EmailMagicLinkEvent }
        private val WebEncouragePopupShownEvent by lazy { EventNames.WebEncouragePopupShownEvent }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dashboard, container, false
        )


        // The navigation arguments are copied into the view model before the view exists, because
        // onViewCreated reads navType to decide on an automatic create action.
        viewModel.maintenanceNote().value = arguments?.getString("maintenance_note")
        // If there are no arguments, or no "nav_type", the value is -1, which matches none of the
        // when-branches in onViewCreated.
        viewModel.navType = arguments?.getInt("nav_type", -1) ?: -1
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        viewModel.onResumeCall()
        viewModel.customerSettingApi()

        // Everything below runs only when the job in jobLiveData is assigned to the signed-in
        // user; if both ids are null the check also passes, because null == null.
        if (viewModel.jobLiveData?.value?.jobEntity?.assignedUserId == viewModel.currentUser?.id) {
            val hasSignature =
                viewModel.jobLiveData?.value?.jobEntity?.status == 4
            if (hasSignature) {
                // A stored step of -1 (the default) means no signature step is recorded for this
                // job. Any other value shows a fixed label and returns before the timer logic.
                if (viewModel.preferences
                        .getInt("job_notes_signature_steps" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), -1) != -1
                ) {
                    // Step 0 shows the "job notes" label and step 1 shows "job finished"; any
                    // other non -1 value leaves the label as it is but still returns.
                    if (viewModel.preferences
                            .getInt("job_notes_signature_steps" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), -1) == 0
                    ) {
                        binding.tvJobTimer.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icn_home_job_finished,
                            0,
                            0,
                            0
                        )
                        context?.let {
                            binding.tvJobTimer.setTextColor(
                                ContextCompat.getColor(
                                    it, R.color.textColorGreen82
                                )
                            )
                        }
                        binding.tvJobTimer.text = getString(R.string.lbl_job_notes)

                    } else if (viewModel.preferences
                            .getInt("job_notes_signature_steps" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), -1) == 1
                    ) {
                        binding.tvJobTimer.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icn_home_job_finished,
                            0,
                            0,
                            0
                        )
                        context?.let {
                            binding.tvJobTimer.setTextColor(
                                ContextCompat.getColor(
                                    it, R.color.textColorGreen82
                                )
                            )
                        }
                        binding.tvJobTimer.text = getString(R.string.lbl_job_finished)

                    }
                    // Returning here skips both the blink animation and stopTimer(), so a timer
                    // started earlier keeps running.
                    return
                } else if (viewModel.preferences
                        .getLong("job_work_time" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), 0L) > 0
                ) {
                    PreferenceUtils.save(
                        viewModel.preferences, "in_break" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0),
                        !TimerState.isRunning
                    )
                }
                // This reads the global "in_break" key, not the per-job key written just above, so
                // the two can disagree.
                if (viewModel.preferences.getBoolean("in_break", false)) {
                    // This fades the timer label between alpha 0 and 1 every 500 ms, reversing
                    // forever until it is cancelled in onPause or the else branch.
                    blinkAnimator = ObjectAnimator.ofFloat(binding.tvJobTimer, View.ALPHA, 0f, 1f).apply {
                        repeatMode = ObjectAnimator.REVERSE
                        repeatCount = ObjectAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        setAutoCancel(true)
                        duration = 500
                    }
                    blinkAnimator?.start()
                } else {
                    blinkAnimator?.cancel()
                    // Returning after startTimer() skips the stopTimer() below, which would
                    // otherwise cancel the timer just started.
                    startTimer()
                    return
                }
            }
            // This is reached for a status 4 job on a break, and for any assigned job whose status
            // is not 4.
            stopTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        Analytics.instance.logEvent(DashboardScreenEvent)

        //Initialize Calendar
        binding.calendarView.dayBinder = DayBinderHolder(this)
        val daysOfWeek = Analytics.daysOfWeek()
        val currentMonth = YearMonth.now()

        val datum = currentMonth.monthRange()
        AppLog.d("fieldCamp_log_tag", "==> " + datum.first)


        // The calendar is limited to the range from monthRange(), and weeks start on the first
        // entry of daysOfWeek().
        binding.calendarView.setup(
            datum.first, datum.second,
            daysOfWeek.first()
        )
        val currentDate = LocalDate.now()
        binding.calendarView.scrollToDate(currentDate)

        // The first and last visible weekday bound the first date label. If the calendar has no
        // visible month yet, both fall back to today, giving a one-day range.
        val BaseCalendarDate = binding.calendarView.findFirstVisibleMonth()
        viewModel.updateDateLabel(
            BaseCalendarDate?.days?.firstOrNull()?.firstOrNull()?.date ?: currentDate,
            BaseCalendarDate?.days?.lastOrNull()?.lastOrNull()?.date ?: currentDate
        )
        binding.calendarView.monthScrollListener = MonthScrollListener(this)

        // The comparison ignores case. Plain staff can always view jobs but never see the create
        // button. A staff_admin can view jobs only if it holds at least one permission. Every
        // other type can view jobs.
        if (!viewModel.currentUser?.userType.equals(
                "staff",
                true
            )
        ) {
            binding.canViewJobs = if (viewModel.currentUser?.userType.equals(
                    "staff_admin",
                    true
                )
            ) {
                !viewModel.currentUser?.profile?.authorities?.permissions.isNullOrEmpty()
            } else {
                true
            }
            binding.cvCreate.visible()
        } else {
            binding.canViewJobs = true
            binding.cvCreate.gone()
        }
        binding.showDashboardContent = true
        binding.isSearchVisible = false
        binding.isHistory = false
        binding.isEmptyList = false

        // A filter counts as applied only when it is non-empty and holds no 0. This shows that 0
        // stands for the "all" choice in both the status and staff filters.
        binding.isFilterApplied = !viewModel.statusFilter.isEmpty() && !viewModel.statusFilter.contains(0) || !viewModel.priorityFilter.isEmpty() && !viewModel.priorityFilter.contains(
            0
        )

        binding.tvPaymentStatus.text =
            getString(R.string.lbl_payment_status, "")
        binding.rvTeamStatus.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        binding.rvTeamStatus.adapter = TeamStatusAdapter()
        binding.vpPaymentStatus.addOnPageChangeListener(PaymentStatusPageListener(this))
        binding.swipeView.setOnRefreshListener(refreshListener)
        binding.swipeView.setDefaultColors()

        binding.rvJobs.layoutManager = LinearLayoutManager(context)
        binding.rvJobs.adapter = JobListAdapter(SelectedItemsObserver(this), requireActivity(), 0)

        // no results layout
        binding.layoutNoData.tvTitle.text = getString(R.string.lbl_no_visits)
        binding.layoutNoData.tvMessage.text = getString(R.string.msg_no_visits_scheduled_for_you)
        binding.layoutNoData.ivImage.setImageResource(R.drawable.icn_no_job_history)
        binding.etSearch.addTextChangedListener(SearchTextWatcher2(this))

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            CreateButtonLayoutListener(this)
        )

        AppLog.d("fieldCamp_log_tag", "==>doc " + DeepLinkData.documentId)
        // A shared document is opened only once per app session
        if (!DeepLinkData.isHandled) {
            DeepLinkData.isHandled = true
            if (activity is HomeActivity) {
                (activity as HomeActivity).openSharedDocument(
                    false,
                    viewModel.documentRequest(DeepLinkData.documentId, "open_count")
                )
            }
        }

        // navType 0, 1 and 2 start the job, customer or service create screen as soon as the view
        // is ready. These are logged as link events, not dashboard taps.
        when (viewModel.navType) {
            0 -> {
                onAddJobClick(false)
            }

            1 -> {
                onAddCustomerClick(false)
            }

            2 -> {
                onAddServiceClick(false)
            }
        }

        if (viewModel.statusFilter.size > 0 && !viewModel.statusFilter.contains(0)) {
            binding.tvStatus.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_corner_border_radius_green
            )
            // This gives the label plus the filter count in brackets, e.g. "Status (3)" when three
            // statuses are selected.
            binding.tvStatus.text = String.format(
                "%s %s%s%s",
                getString(R.string.title_status),
                "(",
                viewModel.statusFilter.size,
                ")"
            )
        } else {
            binding.tvStatus.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_border_radius_gray
                )
            binding.tvStatus.text = getString(R.string.title_status)
        }

        // The same rule as isFilterApplied. When any real filter is active, the filter panel is
        // hidden.
        if (viewModel.statusFilter.isNotEmpty() && !viewModel.statusFilter.contains(0) || viewModel.priorityFilter.isNotEmpty() && !viewModel.priorityFilter.contains(
                0
            )
        ) {
            viewModel.isFilterVisible().value = false
        }

        val endTrialDay =
            viewModel.currentUser?.subscriptionDetail?.remainingDays ?: 0

        // Despite its name, `year` is true only for the "com.freetrial" plan, matched without
        // regard to case.
        val year = viewModel.currentUser?.subscriptionDetail?.planId?.equals(
            "com.freetrial", true
        ) == true
        if (year) {
            // The trial banner appears only when 1 to 13 days remain. At 0 days, or 14 and more,
            // it is hidden.
            if (endTrialDay in 1..13) {
                binding.llFreeTiral.visible()
                binding.tvFreeTrial.text =
                    getString(
                        R.string.msg_free_trial_end,
                        endTrialDay.toString()
                    )

                // Only "company" users see the upgrade action.
                binding.tvUpgrade.visibility =
                    if (viewModel.currentUser?.userType?.equals(
                            "company", true
                        ) == true
                    ) View.VISIBLE else View.GONE
                binding.tvUpgrade.setOnClickListener(
                    DashboardPageSelectedAction(
                        this
                    )
                )
            } else binding.llFreeTiral.gone()
        } else {
            binding.llFreeTiral.gone()
        }

        // The preference flag is cleared before the dialog is shown, so the popup appears at most
        // once per time the flag is set.
        if (viewModel.preferences.getBoolean("is_open_desktop_popup", false)) {
            PreferenceUtils.save(
                viewModel.preferences,
                "is_open_desktop_popup",
                false
            )
            Analytics.instance.logEvent(WebEncouragePopupShownEvent)

            val context = requireActivity()
            // All three buttons get this no-op action, so each click only dismisses the dialog
            // through its listener.
            val action: (Int) -> Unit = {}
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val mBinding: DualButtonBinding =
                DataBindingUtil.inflate(context.inflater(), R.layout.dialog_promote_desktop, null, false)
            val sharedPreferences = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
            val user = Gson().fromJson(
                sharedPreferences.getString(
                    "login_user_response", ""
                ), User::class.java
            )

            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.CENTER)

            dialog.setContentView(mBinding.root)
            // The dialog cannot be cancelled with back or an outside tap; the only way out is one
            // of its three buttons.
            dialog.setCancelable(false)
            mBinding.btnPrimary.setOnClickListener(
                DialogDismissInvokeOneIntClickListener(
                    dialog, action
                )
            )
            mBinding.btnSecondary.setOnClickListener(
                DialogDismissInvokeIntClickListener(
                    dialog, action
                )
            )
            mBinding.ivClose.setOnClickListener(
                DialogDismissInvokeZeroClickListener(
                    dialog,
                    action
                )
            )
            dialog.show()
        }
        fetchUserProfile()

        // This observer is created before staffStatusData.observe below; the lateinit property
        // would throw if it were read earlier.
        observerStaffStatus =
            StaffTeamObserver(this)

        val syncRequests = MyBaseApp.instance.lHelper.scheduleDao?.getSyncRequests("job")
        syncRequests?.observe(viewLifecycleOwner, JobSyncObserver(this))

        jobDataObserver = DashboardListObserver(this)

        userCountObserver = JobStatusObserver(this)
        responseJobCountDashboardObserver = JobGroupingObserver(this)

        jobWithCustomerObserver = JobFormsObserver(this)

        maintenanceNoteObserver = MaintenanceNoteObserver(this)

        viewModel.jobs()
            .observe(
                viewLifecycleOwner, JobLiveDataObserver(this)
            )
        viewModel.progress()
            .observe(
                viewLifecycleOwner,
                ProgressAnimationObserver(this)
            )
        viewModel.getSelectedBranch
            .observe(
                viewLifecycleOwner,
                JobStatusClickHandler(this)
            )
        viewModel.jobLiveData?.observe(
            viewLifecycleOwner,
            JobResponseObserver(this)
        )
        MyBaseApp.instance.lHelper.syncState()?.observe(
            viewLifecycleOwner,
            DataSyncObserver(this)
        )
        viewModel.countText()
            .observe(
                viewLifecycleOwner,
                CountTextObserver(this)
            )
        staffStatusData = viewModel.staffStatus()
        staffStatusData?.observe(viewLifecycleOwner, observerStaffStatus)

        // This check is case-sensitive, unlike the other userType checks, so only the exact string
        // "individual" loads the job-count grouping.
        if (viewModel.currentUser?.userType.equals(
                "individual"
            )
        ) {
            jobCountData = viewModel.jobCountDashboard()
            jobCountData?.observe(viewLifecycleOwner, responseJobCountDashboardObserver)
        }

        val api = ApiClientObj.getApiClient(MyBaseApp.instance).create(DashboardApi::class.java)
        // End of the current day
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.clear(Calendar.MILLISECOND)
        val timestamp = viewModel.preferences.getLong("dashboard_timestamp", 0L)
        val auth = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        // With no stored "dashboard_timestamp" (0), both bounds are sent as null. Otherwise the
        // window runs from the stored timestamp to the end of today.
        val startTime = if (timestamp == 0L) null else timestamp
        val endTime = if (timestamp == 0L) null else calendar.timeInMillis
        val dashboardData = MutableLiveData<ApiResult<Any>>()
        val result = ApiResult<Any>()
        // The enqueued callback posts into dashboardData, which is observed right after. Because
        // LiveData delivers its latest value to new observers, a response that arrives first is
        // still seen.
        api.dashboardGet(auth, "All", null, startTime, 0, endTime, null, null)
            .enqueue(StaffDashboardCallback(result, dashboardData, result))
        dashboardData.observe(viewLifecycleOwner, DashboardResponseObserver(this))

        viewModel.planError()
            .observe(
                viewLifecycleOwner, PlanErrorObserver(
                    this
                )
            )
    }

    override fun observeSelectedBranch() {
        showBranchPicker(viewModel.branches) {
            viewModel.getSelectedBranch.value = it
        }
    }

    fun checkLocationAndUpdateJob(b: JobWithCustomerModel?) {
        // Location is optional for the update: when permission is denied the job is still updated,
        // just without a fresh fix.
        runTimePermission.check(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionHelper.PermissionListener {
                override fun onGranted() {
                    fusedLocationClient.lastLocation.addOnCompleteListener(
                        requireActivity(),
                        LocationCompleteListener(this@DashboardFragment, b)
                    )
                }

                override fun onDenied() {
                    updateJob(b)
                }
            },
            this
        )
    }

    fun updateJob(model: JobWithCustomerModel?) {
        // The status field is set from the job's id, not from the job's status.
        val jobData = JobUpdate(
            teamMemberId = model?.jobEntity?.teamMemberId,
            teamId = model?.jobEntity?.teamId,
            status = model?.jobEntity?.id,
            sessionCompleteStatus = 1
        )

        // A teamMemberId of 0 sends an empty member list. Any other value, null included, sends
        // the member's end time, status and created time.
        if (model?.jobEntity?.teamMemberId == 0) {
            jobData.teamMemberIds = emptyList()
        } else {
            jobData.memberEndTime = model?.jobEntity?.endTime
            jobData.memberStatus = model?.jobEntity?.memberStatus
            jobData.memberCreatedTime = model?.jobEntity?.createdTime
        }
        // The selected item ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7",
        // and only when at least one is selected.
        if (viewModel.selectedItemIds.size > 0) {
            jobData.selectedItemIds =
                viewModel.selectedItemIds.joinToString(",")
        }
        jobData.startTime = model?.jobEntity?.startTime
        jobData.endTime = model?.jobEntity?.endTime
        jobData.timeZone = TimeZone.getDefault().id
        jobData.title = model?.jobEntity?.title
        // Numbers go through toString() into BigDecimal so the decimal text is kept as written.
        // Null values stay null.
        jobData.total = model?.jobEntity?.total?.let { BigDecimal(it.toString()) }
        jobData.discountType = model?.jobEntity?.discountType
        jobData.depositType = model?.jobEntity?.depositType
        jobData.discount = model?.jobEntity?.discount?.let { BigDecimal(it.toString()) }
        jobData.deposit = model?.jobEntity?.deposit?.let { BigDecimal(it.toString()) }
        jobData.subTotal = model?.jobEntity?.subTotal?.let { BigDecimal(it.toString()) }
        jobData.currencySymbol =
            model?.jobEntity?.currencySymbol
        jobData.isTaxInclusive = model?.jobEntity?.isTaxInclusive
        jobData.currencyId =
            model?.jobEntity?.currencyId
        jobData.isFromMobile = java.lang.Boolean.TRUE
        jobData.signatureStatus = model?.jobEntity?.signatureStatus
        jobData.note = model?.jobEntity?.note
        val products = ArrayList<Product>()
        model?.products?.let {
            for (data in it) {
                val product = Product(
                    productId = data?.productId,
                    name = data?.name,
                    price = data?.price?.let { BigDecimal(it.toString()) },
                    quantity = data?.quantity?.let { BigDecimal(it.toString()) },
                    total = data?.total?.let { BigDecimal(it.toString()) },
                    description = data?.description,
                    productType = data?.productType,
                    categoryId = data?.categoryId
                )
                product.isDeleted = false
                products.add(product)
            }
        }
        jobData.products = products
        val taxList = ArrayList<JobTax>()
        // A tax entry is added only for a non-blank taxId. toInt() throws NumberFormatException if
        // the id is not numeric.
        if (!model?.jobEntity?.taxId.isNullOrBlank()) {
            val taxes = JobTax(
                taxId = model?.jobEntity?.taxId?.toInt() ?: 0,
                amount = model?.jobEntity?.taxAmount?.let { BigDecimal(it.toString()) })
            taxList.add(taxes)
        }
        jobData.taxIds = model?.jobEntity?.taxId ?: ""
        // A missing tax amount is sent as zero rather than null, unlike the other amounts.
        jobData.taxAmount = model?.jobEntity?.taxAmount?.let { BigDecimal(it.toString()) } ?: 0.toBigDecimal()
        jobData.taxes = taxList
        jobData.jobStepSetting = viewModel.preferences.getBoolean("job_step_setting", false)
        val formIds = ArrayList<Int>()
        model?.users?.let {
            for (formIndexedObject in it) {
                formIds.add(formIndexedObject.id)
            }
        }
        // Ids of every assigned user are joined with commas; with no users this gives an empty
        // string.
        jobData.assignedUserIds = formIds.joinToString(",")
        MyBaseApp.instance
            .jobRepository.updateJobWithOptionalCoordinates(
                viewModel.preferences
                    .getString(
                        "user_authentication_token", ""
                    ) ?: "", model?.jobEntity?.id ?: 0,
                viewModel.latitude,
                viewModel.longitude, jobData
            ).observe(
                this,
                JobUpdateObserver(
                    this
                )
            )
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed to runTimePermission so the listener given in
        // checkLocationAndUpdateJob gets onGranted or onDenied.
        runTimePermission.onResult(permissions, grantResults)
    }

    fun fetchUserProfile() {
        val repository = UserRepository()
        val token =
            viewModel.preferences.getString("user_authentication_token", "") ?: ""
        repository.getUserProfile(token).observe(
            this,
            UserDetailObserver(this)
        )
    }

    fun onAddCustomerClick(fromDashboard: Boolean) {
        Analytics.instance.logEvent(if (fromDashboard) CreateCustomerTapEvent else LinkCreateCustomerEvent)
        val intent = Intent(
            context,
            CreateOrEditCustomerActivity::class.java
        )
        intent.putExtra("data", viewModel.getSelectedBranch.value)
        startActivity(intent)
    }

    fun onAddServiceClick(fromDashboard: Boolean) {
        Analytics.instance.logEvent(if (fromDashboard) DashboardServiceTapEvent else LinkManageServiceEvent)
        lifecycleScope.launch {
            val list = viewModel.getCategories()
            // With exactly one category the category list is skipped and its sub-services open
            // directly. An empty list, or more than one category, opens the category list.
            val intent =
                if (list.isNotEmpty() && list.size == 1) {
                    Intent(
                        context,
                        SubServiceActivity::class.java
                    ).also {
                        it.putExtra(
                            "category_name",
                            list[0].categoryName
                        )
                        it.putExtra(
                            "category_id",
                            list[0].categoryId
                        )
                    }
                } else {
                    Intent(
                        context, ServiceCategoriesActivity::class.java
                    )
                }
            startActivity(intent)
        }
    }

    fun onAddJobClick(fromDashboard: Boolean) {
        setScreenName(
            EventNames.CreateJobScreen
        )
        Analytics.instance.logEvent(if (fromDashboard) CreateJobTapEvent else LinkCreateJobEvent)
        // individual users and all other non-staff_admin types may always create jobs. staff_admin
        // needs permission 1. The "staff_admin" match here is case-sensitive.
        if (viewModel.currentUser?.userType?.equals(
                "individual", true
            ) == true
        ) {
            val intent = Intent(
                context,
                CreateJobActivity::class.java
            )
            val c: CompanyBranchesBean? =
                viewModel.getSelectedBranch.value
            intent.putExtra("branch_id", c?.id)
            startActivity(intent)
        } else if (viewModel.currentUser?.userType?.equals(
                "staff_admin"
            ) == true
        ) {
            if (viewModel.currentUser?.profile?.authorities?.permissions?.contains(
                    1
                ) == true
            ) {
                val intent = Intent(
                    context,
                    CreateJobActivity::class.java
                )
                val c: CompanyBranchesBean? =
                    viewModel.getSelectedBranch.value
                intent.putExtra("branch_id", c?.id)
                startActivity(intent)
            }
        } else {
            val intent = Intent(
                context,
                CreateJobActivity::class.java
            )
            val c: CompanyBranchesBean? =
                viewModel.getSelectedBranch.value
            intent.putExtra("branch_id", c?.id)
            startActivity(intent)
        }
    }

    fun onCreateClick(action: Int) {
        Analytics.instance.logTapEvent(CreateTapEvent)
        if (!isExpanded) {
            isExpanded = true
            // MotionLayout progress 1 shows the expanded create menu and 0 collapses it.
            // isExpanded tracks which one is showing.
            binding.motionTwo.setProgress(1.0f)
        } else {
            isExpanded = false
            binding.motionTwo.setProgress(0.0f)
        }
        // Alpha runs from 1 to 1, so nothing fades visibly. The single reverse repeat exists to
        // fire onAnimationRepeat, which swaps the button label partway through.
        val anim = AlphaAnimation(1.0f, 1.0f)
        anim.duration = 200
        anim.repeatCount = 1
        anim.repeatMode = Animation.REVERSE
        anim.setAnimationListener(animationListener)
        binding.btnCreate.startAnimation(anim)
        binding.motionTwo.setTransitionListener(
            DashboardTransitionListener(
                action,
                this
            )
        )
    }

    fun openJobStatusList(isFrom: Int) {
        val startTime = viewModel.startTime()
        val endTime = viewModel.endTime()
        if (viewModel.currentUser?.userType?.equals(
                "staff_admin"
            ) == true
        ) {
            // A staff_admin with no permissions gets no status list; the tap does nothing.
            if (viewModel.currentUser?.profile?.authorities?.permissions.isNullOrEmpty()) {
                return
            }
            val staffAdminActivityIntent =
                Intent(context, JobStatusListActivity::class.java).also {
                    it.putExtra("is_from", isFrom)
                    it.putExtra("start_time", startTime)
                    it.putExtra("end_time", endTime)
                    it.putExtra("data", viewModel.getSelectedBranch.value)
                }
            startActivity(staffAdminActivityIntent)
        } else {
            val intent = Intent(context, JobStatusListActivity::class.java).also {
                it.putExtra("is_from", isFrom)
                it.putExtra("start_time", startTime)
                it.putExtra("end_time", endTime)
                it.putExtra("data", viewModel.getSelectedBranch.value)
            }
            startActivity(intent)
        }
    }

    fun onTabSelected(tab: Int) {
        Analytics.instance.logTapEvent(DashboardSwitchEvent)
        viewModel.hasJobNote().value = !viewModel.customerSetting?.jobSetting?.note.isNullOrBlank()
        // A switch happens only when the requested tab differs from the one showing: tab 1 is
        // history and tab 0 is the current list.
        if ((tab == 1 && binding.isHistory == false) || (tab == 0 && binding.isHistory == true)) {
            clearSearch()
            if (binding.isHistory == true) binding.motionOne.setProgress(0f)
            else binding.motionOne.setProgress(1f)

            binding.isHistory = tab == 1
        }
    }

    fun openPendingJobs() {
        // The pending list opens only when the count is above zero. A null count counts as 0.
        if ((viewModel.pendingCount().value?.toInt() ?: 0) > 0) {
            val homeActivity = requireActivity() as HomeActivity
            val navigationAdapter =
                homeActivity.binding.rvNavigation.adapter
            (navigationAdapter as NavigationDrawerAdapter).selectedPosition =
                2
            homeActivity.binding.rvNavigation.adapter?.notifyDataSetChanged()
            homeActivity.currentScreen = 4
            homeActivity.replaceFragment(JobListFragment.newInstance(1))
        }
    }

    override fun onPause() {
        super.onPause()
        binding.tvJobTimer.clearAnimation()
        blinkAnimator?.cancel()
        blinkAnimator?.removeAllListeners()
        binding.etSearch.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled only in onDestroy, not in onPause, so it keeps updating while the
        // fragment is paused.
        stopTimer()
    }

    fun clearSearch() {
        val view = activity
        if (view != null) {
            AppUtils.hideKeyboard(view)
        }
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
    }

    val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        // Label and icon are swapped at the repeat, once isExpanded has already been flipped by
        // onCreateClick.
        override fun onAnimationRepeat(animation: Animation) {
            if (!isExpanded) {
                binding.btnCreate.text =
                    getString(R.string.btn_create_new)
                binding.imgCancel.visibility = View.VISIBLE
            } else {
                binding.btnCreate.text =
                    getString(R.string.btn_cancel)
                binding.imgCancel.visibility = View.GONE

            }
        }

        override fun onAnimationEnd(animation: Animation) {}
    }

    fun startTimer() {
        // Each call creates a new Timer without cancelling the one in refreshTimer, so callers
        // must call stopTimer() first to avoid leaving a timer running.
        refreshTimer = Timer()
        refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the label update is handed to
                // lifecycleScope, whose dispatcher runs on the main thread.
                lifecycleScope.launch {
                    // Refresh the running work time shown on the job card
                    val jobId = viewModel.jobLiveData?.value?.jobEntity?.id ?: 0
                    // Work time is read as whole seconds, since formatElapsedTime takes seconds;
                    // for example 3725 shows as 1:02:05.
                    val workTime = viewModel.preferences.getLong("job_work_time$jobId", 0L)
                    binding.tvJobTimer.text = DateUtils.formatElapsedTime(workTime)
                }
            }
        }, 100, 1000)//start after 100 ms and then repeat every second
    }

    fun stopTimer() {
        // Timer.cancel() stops any further runs; a run already in progress may still finish.
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        refreshTimer = null
    }

    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> {
        return viewModel.getSelectedBranch
    }

    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance
            .branchVisibility()
    }
}
