/*
 * Drives the home dashboard screen: it reads its arguments into DashboardViewModel, sets up the
 * week calendar, filter chips, job and team lists, then attaches LiveData observers (helper
 * classes handed this fragment) that carry view-model, database and network data into
 * MainScheduleBinding. User actions enter through public methods such as onAddJobClick,
 * onCreateClick, onTabSelected and submitJobUpdate, which open other activities or send a job
 * update through the app's job repository. State is shared through the view model, app preferences
 * whose keys end in a job id, and a few fields: isExpanded for the create menu, blinkAnimator and
 * refreshTimer for the running job card. onCreateView must run before onViewCreated, because the
 * binding and navType it sets are used there.
 */
package app.dashboard.listeners


import app.extensions.Analytics.daysOfWeek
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
import android.util.Log as AppLog
import app.util2.AppUtils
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
import app.model2.PaymentStatusModel
import app.model2.JobCountByDayModel
import app.extensions.hide as gone
import com.velrevo.model.StaffDashBoardResponse
import app.extensions.logEvent
import app.extensions.logEvent as logTapEvent
import app.extensions.monthRange
import app.extensions.Analytics.onScreenResumed
import app.extensions.applySwipeStyle as setDefaultColors
import app.extensions.show as visible
import app.state.TimerState
import analytics.core.Analytics
import dashboard.viewmodel.DashboardViewModel
import app.ui.adapter.JobListAdapter
import app.network.callback.StaffDashboardCallback
import app.network.callback.UserRepository
import app.network.result.ApiResult
import app.network2.HttpClientHolder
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
import java.time.format.TextStyle
import java.util.Locale
import android.widget.TextView
import androidx.core.view.children

/**
 * Acts as the BranchProvider for its helpers, so the branch picker and branch visibility come from
 * this fragment's view model and the app-wide flag.
 */
class DashboardFragment : BaseAppFragment(), BranchProvider {
    /**
     * Fades the job card label in and out while a break is stored for the current job; it is
     * created in onResume and cancelled in onPause.
     */
    @JvmField var blinkAnimator: ObjectAnimator? = null
    /**
     * Set in onCreateView; every later method touches it, so none of them may run before that.
     */
    lateinit var binding: MainScheduleBinding
    @JvmField var staffStatusData: LiveData<List<FieldStaffStatusModel>>? = null
    /**
     * lateinit and required before onViewCreated attaches it to staffStatusData; the assignment
     * comes first for that reason.
     */
    lateinit var observerStaffStatus: Observer<List<FieldStaffStatusModel>>
    @JvmField var responseJobPaymentObserver: Observer<List<PaymentStatusModel>>? = null
    @JvmField var pendingJobData: LiveData<JobStatusCountsModel>? = null
    @JvmField var responseJobCountObserver: Observer<JobStatusCountsModel>? = null
    @JvmField var jobCountLiveData: LiveData<List<JobCountByDayModel>>? = null
    /**
     * Must be assigned before the monthly-jobs LiveData is observed, or the lateinit read throws.
     */
    lateinit var responseJobCountDashboardObserver: Observer<List<JobCountByDayModel>>
    @JvmField var jobCountData: LiveData<List<PaymentStatusModel>>? = null
    @JvmField var jobWithCustomerData: LiveData<List<JobWithCustomerModel>>? = null
    @JvmField var jobWithCustomerObserver: Observer<List<JobWithCustomerModel>>? = null
    @JvmField var maintenanceNoteData: LiveData<Int>? = null
    @JvmField var observerStaff: Observer<Int>? = null
    @JvmField var paymentStatusPagerAdapter: PaymentStatusPagerAdapter? = null
    /**
     * True while the create menu is open; flipped in onCreateClick before the animations that read
     * it start.
     */
    var isExpanded: Boolean = false
    /**
     * Holds at most one ticking Timer; startTimer overwrites the field, so callers run stopTimer
     * first to cancel the earlier one.
     */
    var refreshTimer: Timer? = null
    val viewModel: DashboardViewModel by viewModels()
    /**
     * Built once with this fragment and attached to swipeRefresh in onViewCreated.
     */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener = SyncRefreshListener(this)

    companion object {
        /** The dashboard with the maintenance note and the navigation type it reads in onCreate. */
        fun newInstance(maintenanceNote: String?, navType: Int): DashboardFragment =
            DashboardFragment().apply {
                // These keys must match the ones onCreateView reads; a missing nav_type is read
                // back there as -1, which matches no navigation case.
                arguments = android.os.Bundle().apply {
                    putString("maintenance_note", maintenanceNote)
                    putInt("nav_type", navType)
                }
            }

        // Each event name is the string form of a new instance of its event class, built once on
        // first use and reused for every later log call.
        private val CreateTapEvent by lazy { app.dashboard.listeners.CreateTapEvent().toString() }
        private val CreateJobTapEvent by lazy { app.dashboard.listeners.CreateJobTapEvent().toString() }
        private val CreateCustomerTapEvent by lazy { app.dashboard.listeners.CreateCustomerTapEvent().toString() }
        private val DashboardServiceTapEvent by lazy { app.dashboard.listeners.DashboardServiceTapEvent().toString() }
        val DashboardSwitchEvent by lazy { app.dashboard.listeners.DashboardSwitchEvent().toString() }
        private val DashboardMonthDialogEvent by lazy { app.dashboard.listeners.DashboardMonthDialogEvent().toString() }
        val DashboardDaysTapEvent by lazy { app.dashboard.listeners.DashboardDaysTapEvent().toString() }
        private val DashboardScreenEvent by lazy { app.dashboard.listeners.DashboardScreenEvent().toString() }
        val CreateAdminStaffTapEvent by lazy { app.dashboard.listeners.CreateAdminStaffTapEvent().toString() }
        val CreateStaffTapEvent by lazy { app.dashboard.listeners.CreateStaffTapEvent().toString() }
        private val LinkCreateJobEvent by lazy { app.dashboard.listeners.LinkCreateJobEvent().toString() }
        private val LinkCreateCustomerEvent by lazy { app.dashboard.listeners.LinkCreateCustomerEvent().toString() }
        private val LinkManageServiceEvent by lazy { app.dashboard.listeners.LinkManageServiceEvent().toString() }
        private val EmailMagicLinkEvent by lazy { app.dashboard.listeners.EmailMagicLinkEvent().toString() }
        private val WebEncouragePopupShownEvent by lazy { app.dashboard.listeners.WebEncouragePopupShownEvent().toString() }
    }

    /**
     * Only inflates and reads arguments; all wiring waits for onViewCreated, once binding exists.
     */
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


        viewModel.maintenanceNote().value = arguments?.getString("maintenance_note")
        // -1 is the fallback both for a missing key and for absent arguments, so the navType
        // switch in onViewCreated does nothing.
        viewModel.navType = arguments?.getInt("nav_type", -1) ?: -1
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        onScreenResumed(viewModel)
        // Called on every resume, so the customer settings are fetched again each time the screen
        // returns.
        viewModel.customerSettingApi().observe(this, BranchFragment(this))

        // The card logic only runs when the viewed job belongs to the signed-in user; two null ids
        // also count as a match under Kotlin's ==.
        if (viewModel.jobLiveData?.value?.jobEntity?.staffId == viewModel.currentUser?.id) {
            // Only a job whose status is 4 goes through the signature-step and break checks; any
            // other status goes straight to stopTimer below.
            val hasSignature =
                viewModel.jobLiveData?.value?.jobEntity?.status == 4
            if (hasSignature) {
                // A stored step of -1 means no step was saved for this job id, for example key
                // "job_notes_signature_steps12" for job 12.
                if (viewModel.preferences
                        .getInt("job_notes_signature_steps" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), -1) != -1
                ) {
                    // Step 0 shows the notes label and step 1 the finished label, both green with
                    // the finished icon; any other stored step leaves the card as it is.
                    if (viewModel.preferences
                            .getInt("job_notes_signature_steps" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), -1) == 0
                    ) {
                        binding.textFive.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icn_home_job_finished,
                            0,
                            0,
                            0
                        )
                        context?.let {
                            binding.textFive.setTextColor(
                                ContextCompat.getColor(
                                    it, R.color.textColorGreen82
                                )
                            )
                        }
                        binding.textFive.text = getString(R.string.lbl_job_notes)

                    } else if (viewModel.preferences
                            .getInt("job_notes_signature_steps" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), -1) == 1
                    ) {
                        binding.textFive.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icn_home_job_finished,
                            0,
                            0,
                            0
                        )
                        context?.let {
                            binding.textFive.setTextColor(
                                ContextCompat.getColor(
                                    it, R.color.textColorGreen82
                                )
                            )
                        }
                        binding.textFive.text = getString(R.string.lbl_job_finished)

                    }
                    // Returning here skips the break and timer handling below, so whatever timer
                    // is already running keeps going.
                    return
                } else if (viewModel.preferences
                        .getLong("job_work_time" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), 0L) > 0
                ) {
                    // in_break is written only when the job has stored work time; otherwise the
                    // check below reads whatever was stored earlier, or false.
                    PreferenceUtils.save(
                        viewModel.preferences, "in_break" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0),
                        !TimerState.running
                    )
                }
                // This reads the per-job "in_break" key written just above.
                if (viewModel.preferences.getBoolean("in_break" + (viewModel.jobLiveData?.value?.jobEntity?.id ?: 0), false)) {
                    // Alpha runs 0 to 1 over 500 ms and reverses forever, so the label blinks
                    // about once a second until cancelled.
                    blinkAnimator = ObjectAnimator.ofFloat(binding.textFive, View.ALPHA, 0f, 1f).apply {
                        repeatMode = ObjectAnimator.REVERSE
                        repeatCount = ObjectAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        // With auto-cancel on, a new animator on the same view and property
                        // cancels any older one still running.
                        setAutoCancel(true)
                        duration = 500
                    }
                    blinkAnimator?.start()
                } else {
                    blinkAnimator?.cancel()
                    binding.textFive.alpha = 1f
                    // Stopping first keeps a single Timer; startTimer alone would replace the
                    // field and leave the old one running.
                    stopTimer()
                    startTimer()
                    return
                }
            }
            // Reached for a break, for a job without status 4, or when the job is not the user's
            // own; in each case no timer ticks.
            stopTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding receives this fragment and the view model so layout expressions can call
        // into both.
        binding.setScheduleFilter(this)
        binding.setShiftData(viewModel)
        // Makes LiveData-bound expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        Analytics.instance.logEvent(DashboardScreenEvent)

        //Initialize Calendar
        binding.calendarView.dayBinder = DayBinderHolder(this)
        // The header loop below indexes this list by child position, so the header must have no
        // more children than the list has days.
        val daysOfWeek = daysOfWeek()
        // Each day label of the week strip names the day of the dates under it, from the same week start.
        (binding.calendarHeader.root as ViewGroup).children.forEachIndexed { index, label ->
            (label as TextView).text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        }
        val currentMonth = YearMonth.now()

        // The calendar can only scroll within the first and second dates of this range, which is
        // built from the current month.
        val datum = currentMonth.monthRange()
        AppLog.d("fieldCamp_log_tag", "==> " + datum.first)


        // The first weekday of daysOfWeek also starts each calendar row, so the header labels and
        // the date columns line up.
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
        // Scrolling to another month is handled by MonthScrollListener, which receives this
        // fragment.
        binding.calendarView.monthScrollListener = MonthScrollListener(this)

        // The type check ignores case. A null user type fails it, so a user whose type is unknown
        // takes the non-staff branch and sees the create button.
        if (!viewModel.currentUser?.userType.equals(
                "staff",
                true
            )
        ) {
            // A staff_admin is checked only when it has at least one jobs authority; every other
            // non-staff type is always checked.
            binding.setChecked(if (viewModel.currentUser?.userType.equals(
                    "staff_admin",
                    true
                )
            ) {
                !viewModel.currentUser?.profile?.authorities?.jobsAuthorities.isNullOrEmpty()
            } else {
                true
            })
            binding.cvCreate.visible()
        } else {
            // Plain staff are always checked but get no create button.
            binding.setChecked(true)
            binding.cvCreate.gone()
        }
        binding.setShowDashboardContent(true)
        binding.setEnabled(false)
        binding.setEmpty(false)
        binding.setRefreshing(false)

        // Loading is set when a status filter without 0 or a priority filter without 0 is chosen;
        // && binds tighter than ||. Example: status [2,3] with priority [] gives true, and status
        // [0,2] with priority [] gives false.
        binding.setLoading(!viewModel.statusFilter.isEmpty() && !viewModel.statusFilter.contains(0) || !viewModel.priorityFilter.isEmpty() && !viewModel.priorityFilter.contains(
            0
        ))

        binding.textNine.text =
            getString(R.string.lbl_payment_status, "")
        binding.recyclerTwo.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        // A fresh adapter is created here, empty until the team status observer fills it.
        binding.recyclerTwo.adapter = TeamStatusAdapter()
        binding.pager.addOnPageChangeListener(PaymentStatusPageListener(this))
        binding.swipeRefresh.setOnRefreshListener(refreshListener)
        binding.swipeRefresh.setDefaultColors()

        binding.recyclerOne.layoutManager = LinearLayoutManager(context)
        // Job rows report taps to JobStatusClickHandler, which holds this fragment.
        binding.recyclerOne.adapter = JobListAdapter(JobStatusClickHandler(this), requireActivity(), 0)

        // no results layout
        binding.calendarFooter.titleText.text = getString(R.string.lbl_no_visits)
        binding.calendarFooter.subtitleText.text = getString(R.string.msg_no_visits_scheduled_for_you)
        binding.calendarFooter.iconView.setImageResource(R.drawable.icn_no_job_history)
        binding.searchInput.addTextChangedListener(DashboardSearchTextWatcher(this))

        // The listener is added to the root's tree observer, so it can run on every layout pass,
        // not just the first.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            CreateButtonLayoutListener(this)
        )

        // Lets a caller open a create screen right away: 0 opens job, 1 customer, 2 service, each
        // logged as a link event because fromDashboard is false.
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

        // The status chip turns green and shows the count when a filter without 0 is set. Example:
        // two selected statuses give the title followed by " (2)".
        if (viewModel.statusFilter.size > 0 && !viewModel.statusFilter.contains(0)) {
            binding.textTwelve.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_corner_border_radius_green
            )
            binding.textTwelve.text = String.format(
                "%s %s%s%s",
                getString(R.string.title_status),
                "(",
                viewModel.statusFilter.size,
                ")"
            )
        } else {
            binding.textTwelve.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_border_radius_gray
                )
            binding.textTwelve.text = getString(R.string.title_status)
        }

        // The same condition as the loading flag above also collapses the filter panel.
        if (viewModel.statusFilter.isNotEmpty() && !viewModel.statusFilter.contains(0) || viewModel.priorityFilter.isNotEmpty() && !viewModel.priorityFilter.contains(
                0
            )
        ) {
            viewModel.filterCollapsed.value = true
        }

        // A missing subscription gives 0 remaining days, which falls outside 1..13 and hides the
        // banner.
        val endTrialDay =
            viewModel.currentUser?.subscriptionDetail?.remainingDays ?: 0

        // Only the free-trial plan id, compared ignoring case, can show the trial banner.
        val year = viewModel.currentUser?.subscriptionDetail?.planId?.equals(
            "com.freetrial", true
        ) == true
        if (year) {
            // The banner shows only when 1 to 13 days remain; 0 days or 14 and more hide it.
            if (endTrialDay in 1..13) {
                binding.layoutThree.visible()
                binding.textSeven.text =
                    getString(
                        R.string.msg_free_trial_end,
                        endTrialDay.toString()
                    )

                // The upgrade button is shown only to "company" users, compared ignoring case.
                binding.textTwo.visibility =
                    if (viewModel.currentUser?.userType?.equals(
                            "company", true
                        ) == true
                    ) View.VISIBLE else View.GONE
                binding.textTwo.setOnClickListener(
                    UpgradeClickListener(
                        this
                    )
                )
            } else binding.layoutThree.gone()
        } else {
            binding.layoutThree.gone()
        }

        // The flag is cleared before the popup is built, so it shows once each time something sets
        // the flag again.
        if (viewModel.preferences.getBoolean("is_open_desktop_popup", false)) {
            PreferenceUtils.save(
                viewModel.preferences,
                "is_open_desktop_popup",
                false
            )
            Analytics.instance.logEvent(WebEncouragePopupShownEvent)

            val context = requireActivity()
            // Every button below receives this same empty action.
            val action: (Int) -> Unit = {}
            // A full-screen theme with a transparent background and centered gravity lets the
            // inflated layout draw its own backdrop.
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val mBinding: DualButtonBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.dialog_promote_desktop, null, false)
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
            // Not cancelable, so back presses and outside touches do not close it; only its
            // buttons and icon dismiss it.
            dialog.setCancelable(false)
            mBinding.firstButton.setOnClickListener(
                DialogDismissInvokeOneIntClickListener(
                    dialog, action
                )
            )
            mBinding.secondButton.setOnClickListener(
                DialogDismissInvokeIntClickListener(
                    dialog, action
                )
            )
            mBinding.iconView.setOnClickListener(
                DialogDismissInvokeZeroClickListener(
                    dialog,
                    action
                )
            )
            dialog.show()
        }
        // Loads the user profile as soon as the view exists, before the observers below are
        // attached.
        observeUserData()

        // The observer fields are filled before any LiveData below is observed, because several of
        // those calls pass these fields.
        observerStaffStatus =
            StaffTeamObserver(this)

        // Branches come from the app-wide local helper and are observed with the view lifecycle.
        val branchList = MyBaseApp.instance.lHelper.getAllBranchesLiveData()
        branchList.observe(viewLifecycleOwner, BranchListObserver(this))

        responseJobPaymentObserver = DashboardListObserver(this)

        responseJobCountObserver = FilterObserver(this)
        responseJobCountDashboardObserver = CalendarEventsObserver(this)

        jobWithCustomerObserver = JobGroupingObserver(this)

        observerStaff = CountTextObserver(this)

        // All view-model streams use viewLifecycleOwner, so their observers are removed when the
        // view is destroyed and not stacked on recreation.
        viewModel.getDateRange
            .observe(
                viewLifecycleOwner, JobLiveDataObserver(this)
            )
        viewModel.getFilterState
            .observe(
                viewLifecycleOwner,
                ProgressAnimationObserver(this)
            )
        viewModel.getServiceList.observe(viewLifecycleOwner, PaymentStatusObserver(this))
        viewModel.getSelectedBranch
            .observe(
                viewLifecycleOwner,
                DashboardObserver(this)
            )
        // jobLiveData may be null; then no job status observer is attached.
        viewModel.jobLiveData?.observe(
            viewLifecycleOwner,
            JobStatusObserver(this)
        )
        viewModel.getCountLiveData
            .observe(
                viewLifecycleOwner,
                JobTimerObserver(this)
            )
        staffStatusData = viewModel.getJobPriorityData()
        staffStatusData?.observe(viewLifecycleOwner, observerStaffStatus)

        // Only the "individual" user type, compared with case, observes monthly job counts for the
        // calendar.
        if (viewModel.currentUser?.userType.equals(
                "individual"
            )
        ) {
            jobCountLiveData = viewModel.getMonthlyJobs()
            jobCountLiveData?.observe(viewLifecycleOwner, responseJobCountDashboardObserver)
        }

        val api = HttpClientHolder.getClient(MyBaseApp.instance).create(DashboardApi::class.java)
        // End of the current day
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.clear(Calendar.MILLISECOND)
        // A stored timestamp of 0 means none was saved; then both bounds go out as null. Example:
        // a stamp from yesterday at 09:00 asks for yesterday 09:00 to today 23:59:59.
        val timestamp = viewModel.preferences.getLong("dashboard_timestamp", 0L)
        val auth = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        val startTime = if (timestamp == 0L) null else timestamp
        val endTime = if (timestamp == 0L) null else calendar.timeInMillis
        // The callback writes its result into dashboardData, which the observer below reads; the
        // request is queued before that observer is attached.
        val dashboardData = MutableLiveData<ApiResult<StaffDashBoardResponse?>>()
        val result = ApiResult<StaffDashBoardResponse?>()
        api.dashboardGet(auth, "All", null, startTime, 0, endTime, null, null)
            .enqueue(StaffDashboardCallback(result, dashboardData, result))
        dashboardData.observe(viewLifecycleOwner, DashboardTimestampObserver(this))

        viewModel.planError()
            .observe(
                viewLifecycleOwner, PlanErrorObserver(
                    this
                )
            )
    }

    /**
     * The branch picked in the bottom sheet goes into getSelectedBranch, which the
     * DashboardObserver and the intents built below read.
     */
    override fun observeSelectedBranch() {
        showMultipleBranchesBottomSheet(viewModel.branches) {
            viewModel.getSelectedBranch.value = it
        }
    }

    /**
     * Asks for fine and coarse location; with permission the last known location is passed with
     * the job to LocationTaskListener, and without it the update is sent at once.
     */
    fun checkLocationThenUpdate(b: JobWithCustomerModel?) {
        runTimePermission.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionHelper.PermissionListener {
                override fun onPermissionGranted() {
                    fusedLocationClient.lastLocation.addOnCompleteListener(
                        requireActivity(),
                        LocationTaskListener(this@DashboardFragment, b)
                    )
                }

                override fun onPermissionDenied() {
                    submitJobUpdate(b)
                }
            },
            this
        )
    }

    /**
     * Builds a full JobUpdate from the cached job and sends it with whatever latitude and
     * longitude the view model holds at that moment.
     */
    fun submitJobUpdate(model: JobWithCustomerModel?) {
        // A visit update of the job, sent with the job's own id.
        val jobData = JobUpdate(
            jobType = model?.jobEntity?.jobType,
            parentJobId = model?.jobEntity?.parentJobId,
            id = model?.jobEntity?.id,
            isVisitUpdate = 1
        )

        // A job type of 0 sends an empty preferred-dates list. Any other value, null included, sends
        // the job's end time, interval and preferred date.
        if (model?.jobEntity?.jobType == 0) {
            jobData.prefferedDates = emptyList()
        } else {
            jobData.endTime = model?.jobEntity?.jobEndTime
            jobData.interval = model?.jobEntity?.interval
            jobData.prefferedDate = model?.jobEntity?.prefferedDate
        }
        // The form ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7",
        // and only when at least one is selected.
        if (viewModel.formIds.size > 0) {
            jobData.forms =
                viewModel.formIds.joinToString(",")
        }
        jobData.prefferedTime = model?.jobEntity?.prefferedTime
        jobData.jobEndTime = model?.jobEntity?.jobEndTime
        jobData.timezone = TimeZone.getDefault().id
        jobData.priority = model?.jobEntity?.priority
        // Converting through toString keeps the decimal form the number prints as; a Double 0.1
        // becomes BigDecimal 0.1, not its long binary expansion.
        jobData.amount = model?.jobEntity?.amount?.let { BigDecimal(it.toString()) }
        jobData.discountType = model?.jobEntity?.discountType
        jobData.discountOn = model?.jobEntity?.discountOn
        jobData.discountValue = model?.jobEntity?.discountValue?.let { BigDecimal(it.toString()) }
        jobData.discountAmount = model?.jobEntity?.discountAmount?.let { BigDecimal(it.toString()) }
        jobData.grossAmount = model?.jobEntity?.grossAmount?.let { BigDecimal(it.toString()) }
        jobData.currencyCode =
            model?.jobEntity?.currencyCode
        jobData.isCustomDiscount = model?.jobEntity?.isCustomDiscount
        jobData.categoryId =
            model?.jobEntity?.categoryId
        jobData.pdfUpdate = java.lang.Boolean.TRUE
        jobData.propertyId = model?.jobEntity?.propertyId
        jobData.instruction = model?.jobEntity?.jobInstructions
        // Each cached product is copied with its amounts as BigDecimal and marked as not added by
        // staff; a null product list sends an empty list.
        val products = ArrayList<Product>()
        model?.jobProductList?.let {
            for (data in it) {
                val product = Product(
                    taxable = data?.taxable,
                    name = data?.name,
                    unitPrice = data?.unitPrice?.let { BigDecimal(it.toString()) },
                    quantity = data?.quantity?.let { BigDecimal(it.toString()) },
                    totalPrice = data?.totalPrice?.let { BigDecimal(it.toString()) },
                    description = data?.description,
                    itemType = data?.itemType,
                    currencyCode = data?.currency
                )
                product.addedByStaff = false
                products.add(product)
            }
        }
        jobData.productsAttributes = products
        val taxList = ArrayList<JobTax>()
        // taxIds must hold a single integer here, since toInt throws on anything else, for example
        // a comma list; a blank or null value sends no tax entry.
        if (!model?.jobEntity?.taxIds.isNullOrBlank()) {
            val taxes = JobTax(
                taxId = model?.jobEntity?.taxIds?.toInt() ?: 0,
                amount = model?.jobEntity?.taxAmount?.let { BigDecimal(it.toString()) })
            taxList.add(taxes)
        }
        // A missing tax id is sent as an empty string and a missing tax amount as 0.
        jobData.jobTaxIds = model?.jobEntity?.taxIds ?: ""
        jobData.taxAmount = model?.jobEntity?.taxAmount?.let { BigDecimal(it.toString()) } ?: 0.toBigDecimal()
        jobData.jobTaxesAttributes = taxList
        jobData.isTwoSteps = viewModel.preferences.getBoolean("job_step_setting", false)
        // The team members' user ids are joined with commas, for example [4, 9] becomes "4,9"; no
        // members gives an empty string.
        val formIds = ArrayList<Int>()
        model?.teamMembers?.let {
            for (formIndexedObject in it) {
                formIds.add(formIndexedObject.userId)
            }
        }
        jobData.teamMemberIds = formIds.joinToString(",")
        // A missing job id becomes 0 and a missing token an empty string; the response is handled
        // by JobResponseObserver with this fragment as owner.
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
                JobResponseObserver(
                    this
                )
            )
    }

    /**
     * Forwards the result to the permission helper so the listener given in
     * checkLocationThenUpdate is called.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }

    /**
     * Each call creates a new repository and observes its result with the fragment as owner, not
     * the view lifecycle.
     */
    fun observeUserData() {
        val repository = UserRepository()
        val token =
            viewModel.preferences.getString("user_authentication_token", "") ?: ""
        repository.getUserProfile(token).observe(
            this,
            UserDetailObserver(this)
        )
    }

    /**
     * The selected branch, which may be null, goes to the customer screen under "data".
     */
    fun onAddCustomerClick(fromDashboard: Boolean) {
        Analytics.instance.logEvent(if (fromDashboard) CreateCustomerTapEvent else LinkCreateCustomerEvent)
        val intent = Intent(
            context,
            CreateOrEditCustomerActivity::class.java
        )
        intent.putExtra("data", viewModel.getSelectedBranch.value)
        startActivity(intent)
    }

    /**
     * Fetching services suspends, so it runs in lifecycleScope. Exactly one service opens its
     * sub-services with that name and id; none or several open the category list.
     */
    fun onAddServiceClick(fromDashboard: Boolean) {
        Analytics.instance.logEvent(if (fromDashboard) DashboardServiceTapEvent else LinkManageServiceEvent)
        lifecycleScope.launch {
            val list = viewModel.getServices().orEmpty()
            val intent =
                if (list.isNotEmpty() && list.size == 1) {
                    Intent(
                        context,
                        SubServiceActivity::class.java
                    ).also {
                        it.putExtra(
                            "category_name",
                            list[0]?.name
                        )
                        it.putExtra(
                            "category_id",
                            list[0]?.categoryId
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

    /**
     * Individual users and any type other than staff_admin open job creation with the selected
     * branch id; a staff_admin does so only when jobsAuthorities contains 1, and otherwise nothing
     * opens.
     */
    fun onAddJobClick(fromDashboard: Boolean) {
        logScreenView(
            EventNames.addJobFromHome.value
        )
        Analytics.instance.logEvent(if (fromDashboard) CreateJobTapEvent else LinkCreateJobEvent)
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
            if (viewModel.currentUser?.profile?.authorities?.jobsAuthorities?.contains(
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

    /**
     * Toggles the create menu, starts the label animation and then sets the listener that receives
     * action when the transition completes.
     */
    fun onCreateClick(action: Int) {
        Analytics.instance.logTapEvent(CreateTapEvent)
        if (!isExpanded) {
            isExpanded = true
            // The motion's end shows the expanded create menu and its start collapses it.
            // isExpanded tracks which one is showing. A transition (not a setProgress jump, which
            // reports no completion) lets the listener below act when it completes.
            binding.motionTwo.transitionToEnd()
        } else {
            isExpanded = false
            binding.motionTwo.transitionToStart()
        }
        // Alpha 1 to 1 leaves the look unchanged; the one reversed repeat after 200 ms fires
        // onAnimationRepeat, which swaps the label for the new isExpanded state.
        val anim = AlphaAnimation(1.0f, 1.0f)
        anim.duration = 200
        anim.repeatCount = 1
        anim.repeatMode = Animation.REVERSE
        anim.setAnimationListener(animationListener)
        binding.textFour.startAnimation(anim)
        binding.motionTwo.setTransitionListener(
            DashboardTransitionListener(
                action,
                this
            )
        )
    }

    /**
     * Opens the status list for the view model's day bounds; a staff_admin with no jobs
     * authorities gets nothing, and everyone else gets the same extras.
     */
    fun openJobStatusList(isFrom: Int) {
        val startTime = viewModel.getStartOfDayMillis()
        val endTime = viewModel.getEndOfDayMillis()
        if (viewModel.currentUser?.userType?.equals(
                "staff_admin"
            ) == true
        ) {
            if (viewModel.currentUser?.profile?.authorities?.jobsAuthorities.isNullOrEmpty()) {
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

    /**
     * binding.isEmpty marks which tab is showing: true for tab 1, false for tab 0. Tapping the tab
     * already shown changes nothing.
     */
    fun onTabSelected(tab: Int) {
        Analytics.instance.logTapEvent(DashboardSwitchEvent)
        // The flag is true when the job notes setting holds visible text.
        viewModel.getTrialFlag.value = !viewModel.customerSetting?.jobSetting?.notes.isNullOrBlank()
        if ((tab == 1 && binding.isEmpty == false) || (tab == 0 && binding.isEmpty == true)) {
            clearSearch()
            // Example: going to tab 1 while isEmpty is false sets progress 1 and then isEmpty
            // true; going back to tab 0 sets progress 0.
            if (binding.isEmpty == true) binding.motionOne.setProgress(0f)
            else binding.motionOne.setProgress(1f)

            binding.setEmpty(tab == 1)
        }
    }

    /**
     * Acts only when the filter state reports more than zero pending jobs; the host must be
     * HomeActivity, or the cast throws.
     */
    fun openPendingJobs() {
        if ((viewModel.getFilterState.value?.pendingJobs?.toInt() ?: 0) > 0) {
            val homeActivity = requireActivity() as HomeActivity
            val navigationAdapter =
                homeActivity.binding.menuList.adapter
            (navigationAdapter as NavigationDrawerAdapter).selectedPosition =
                2
            homeActivity.binding.menuList.adapter?.notifyDataSetChanged()
            homeActivity.navigationIndex = 4
            homeActivity.showFragment(JobListFragment.newInstance(1))
        }
    }

    /**
     * The blink stops on pause and onResume starts it again if needed; the elapsed-time timer is
     * left running until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        binding.textFive.clearAnimation()
        blinkAnimator?.cancel()
        blinkAnimator?.removeAllListeners()
        binding.searchInput.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    /**
     * The keyboard is hidden only while the fragment is attached. Setting empty text also reaches
     * the search text watcher added in onViewCreated.
     */
    fun clearSearch() {
        val view = activity
        if (view != null) {
            AppUtils.hideKeyboard(view)
        }
        binding.searchInput.setText("")
        binding.searchInput.clearFocus()
    }

    /**
     * onAnimationRepeat is the only callback with work: expanded shows the cancel label and hides
     * the image; collapsed shows the create label and the image.
     */
    val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {
            if (!isExpanded) {
                binding.textFour.text =
                    getString(R.string.btn_create_new)
                binding.imageThree.visibility = View.VISIBLE
            } else {
                binding.textFour.text =
                    getString(R.string.btn_cancel)
                binding.imageThree.visibility = View.GONE

            }
        }

        override fun onAnimationEnd(animation: Animation) {}
    }

    /**
     * Timer runs its task on a background thread, so each tick hops to the main thread through
     * lifecycleScope before touching the binding.
     */
    fun startTimer() {
        refreshTimer = Timer()
        refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                lifecycleScope.launch {
                    // Refresh the running work time shown on the job card
                    val jobId = viewModel.jobLiveData?.value?.jobEntity?.id ?: 0
                    // The job id is read on every tick, so the label follows the job that
                    // jobLiveData holds at that moment.
                    val workTime = viewModel.preferences.getLong("job_work_time$jobId", 0L)
                    // formatElapsedTime reads the stored value as seconds; 3725 shows as
                    // "1:02:05".
                    binding.textFive.text = DateUtils.formatElapsedTime(workTime)
                }
            }
        }, 100, 1000)//start after 100 ms and then repeat every second
    }

    /**
     * Can be called when no timer exists; the field is always left null.
     */
    fun stopTimer() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        refreshTimer = null
    }

    /**
     * Hands the view model's selected branch to callers that know this fragment only as a
     * BranchProvider.
     */
    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> {
        return viewModel.getSelectedBranch
    }

    /**
     * Branch visibility comes from an app-wide flag, not from this fragment's state.
     */
    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance
            .booleanLiveData
    }
}
