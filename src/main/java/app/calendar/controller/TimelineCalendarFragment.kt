/*
 * Draws a scrollable day timeline with one column per entry in the view model's staff list, or a
 * single column for the current user, each holding 24 hour cells, plus a header row of names and
 * avatars and a line marking the current time. The shared ScheduleViewModel supplies the user,
 * branch, staff list, jobs and date. Its periodType, set by renderStaffHeaders, fixes how many
 * columns buildHourGrid and addDayColumns create. onCreate must run before onViewCreated, because
 * the initial scroll offset and the time line use the hourHeight it computes. onSlotClicked checks
 * the subscription and a staff admin's job authority before opening the job or request creation
 * screen for a result.
 */
package app.calendar.controller

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.extensions.Analytics
import app.base.BaseActivity
import app.base.BaseAppFragment
import app.ui.binding.BaseDividerBinding
import app.ui.binding.ScrollPanelBinding
import app.staff.model.StaffHeaderBean
import app.staff.model.WeeklyEventRange
import app.schedule.viewmodel.ScheduleViewModel
import app.common.BackHandler
import app.common.ScheduleHost
import com.takusemba.spotlight.Spotlight
import app.util2.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.Authority
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.staff.models.AuthorityBean
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity
import field.service.schedule.management.software.request.ui.CreateRequestActivity
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar

class TimelineCalendarFragment : BaseAppFragment(), BackHandler {
    lateinit var binding: ScrollPanelBinding
    /**
     * Height of one hour row as returned by Analytics.getHourHeight. It is set in onCreate and
     * read by buildHourGrid, the initial scroll offset and updateCurrentTimeLine.
     */
    var hourHeight = 0f
    /**
     * Host that receives the initial scroll offset; while it is null the call is skipped.
     */
    @JvmField var scrollCallback: ScheduleHost? = null
    /**
     * Column views in linearOne, in the same order as the staff list; addDayColumns rebuilds them.
     */
    var dayColumns = arrayListOf<RelativeLayout>()
    /**
     * Defaults to -1; the value 1 makes onSlotClicked open CreateRequestActivity instead of
     * CreateJobActivity.
     */
    var mode = -1
    /**
     * Day the timeline shows; the current-time line is visible only when this equals today.
     */
    @JvmField var selectedDate: LocalDate = LocalDate.now()
    /**
     * Kept from onCreateView so the builder methods can inflate rows after the view exists.
     */
    lateinit var inflater: LayoutInflater
    val viewModel: ScheduleViewModel by activityViewModels()
    var cachedEvents = linkedMapOf<Int, ArrayList<WeeklyEventRange>>()
    var rowViews = arrayListOf<RelativeLayout>()

    lateinit var jobsLiveData: LiveData<List<JobWithCustomerModel>>
    lateinit var observerJobs: Observer<List<JobWithCustomerModel>>
    lateinit var staffLiveData: LiveData<List<StaffHeaderBean>>
    lateinit var observerFieldStaff: Observer<List<StaffHeaderBean>>
    /**
     * Spotlight tutorial that onBackPressed closes while dialogOpen is true.
     */
    var loadingDialog: Spotlight? = null
    var dialogOpen = false
    /**
     * When true, a RESULT_OK from the create screen finishes the host activity.
     */
    var finishOnResult = false
    /**
     * Passed to launchForResult by openCreateJobActivity; a cancelled result never finishes the
     * activity.
     */
    private val resultCallback = { result: ActivityResult ->
        if (finishOnResult && result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    /**
     * Rebuilds one column per periodType in linearOne, clearing dayColumns first so list indices
     * match view order.
     */
    fun addDayColumns() {
        dayColumns.clear()
        binding.linearOne.removeAllViews()
        for (i in 0 until viewModel.periodType) {
            val view = inflater.inflate(
                R.layout.weekly_view_day_column,
                binding.linearOne,
                false
            ) as RelativeLayout
            // Tag is the user id of the staff member at the same index, then the current user's
            // id, then -1. With staff ids [7, 9] and periodType 2 the tags are 7 and 9; with no
            // staff list and periodType 1 the tag is the current user's id.
            view.tag = viewModel.staffList.value?.getOrNull(i)?.userId
                ?: viewModel.user?.id ?: -1
            binding.linearOne.addView(view)
            this.dayColumns.add(view)
        }
    }

    /**
     * Opens the given create screen for a result, passing the setup flag, optional customer and
     * property, and the branch id. The slot time goes in as both preferred date and preferred
     * time.
     */
    private fun <T : BaseActivity> openCreateJobActivity(
        millis: Long,
        staffId: Int,
        clazz: Class<T>
    ) {
        val intent = Intent(context, clazz).apply {
            putExtra("is_create_job_setup", viewModel.isLoaded)
            viewModel.customer?.let { putExtra("customer_bean", it) }
            viewModel.property?.let { putExtra("property_bean", it) }
            putExtra("is_from", 4)
            putExtra("preferred_date", millis)
            putExtra("preferred_time", millis)
            putExtra("branch_id", viewModel.branch.value?.id)
            // Only a positive id is sent, so a column tagged -1 passes no staff_id.
            if (staffId > 0) {
                putExtra("staff_id", staffId)
            }
        }
        launchForResult(intent, resultCallback)
    }

    /**
     * Returns early when checkSubscriptionAndUpgrade returns true, after handing it a callback
     * that reloads the user into the view model.
     */
    fun onSlotClicked(millis: Long, staffId: Int) {
        if (checkSubscriptionAndUpgrade(user = viewModel.user) {
                viewModel.user = viewModel.loadUser()
            }) {
            return
        }
        // Matches only a staff_admin role, in any case, with the tapped user id; any other column
        // leaves staff null.
        val staff = viewModel.staffList.value?.find {
            it.userId == staffId && it.userRole.equals("staff_admin", true)
        }
        // Only a staff admin column needs the jobs authority to create a job
        val hasAccess = staff == null || staff.staffAdmin?.staffAdminAuthorities?.let {
            val authorities =
                if (it.isBlank()) null else Gson().fromJson<List<Authority>>(
                    it,
                    object : TypeToken<List<Authority>>() {}.type
                )
            authorities?.find { g -> g.authority?.type == 1 } != null
        } ?: false

        // Without access a dialog is shown, and the slot is not opened whichever button is
        // pressed. Button 1 opens AdminAuthoritiesActivity for that staff admin.
        if (!hasAccess) {
            context?.let { ctx ->
                AppUtils.showYesNoDialogWithCallback(
                    ctx,
                    ctx.getString(R.string.app_name),
                    getString(R.string.msg_permission_not_allow),
                    getString(R.string.btn_manage_access),
                    getString(R.string.btn_close),
                    false,
                    { btnRes ->
                        if (btnRes == 1) {
                            // Rebuilds the staff admin's stored authorities as AuthorityBean
                            // objects so the manage screen gets them as JSON, with each
                            // comma-separated operation trimmed.
                            val authorities =
                                staff?.staffAdmin?.staffAdminAuthorities?.let { s ->
                                    ArrayList<AuthorityBean>().apply {
                                        (if (s.isBlank()) null else Gson().fromJson<List<Authority>>(
                                            s,
                                            object : TypeToken<List<Authority>>() {}.type
                                        )).also {
                                            // An entry with no inner authority still becomes a
                                            // bean of type 1 with null name and ids. Operations
                                            // "view, edit" become the list ["view", "edit"].
                                            it?.forEach { g ->
                                                val l = AuthorityBean(
                                                    type = g.authority?.type ?: 1
                                                ).apply {
                                                    name = g.authority?.name
                                                    id = g.id
                                                    adminAuthorityId =
                                                        g.authority?.adminAuthorityId
                                                    description = g.authority?.description
                                                    g.operations?.split(",")
                                                        ?.map { op -> op.trim() }
                                                        ?.let { ops -> operationList.addAll(ops) }
                                                }
                                                add(l)
                                            }
                                        }
                                    }
                                }
                            // data is null when the staff admin has no authorities string. It is
                            // "[]" when the string is blank, because the empty ArrayList is still
                            // serialized.
                            val intent =
                                Intent(context, AdminAuthoritiesActivity::class.java).apply {
                                    putExtra(
                                        "data",
                                        authorities?.let { list -> Gson().toJson(list) }
                                    )
                                    putExtra("is_from", 1)
                                    // This staff_id is the staff admin record's id, not the user
                                    // id used to match the column.
                                    putExtra(
                                        "staff_id",
                                        staff?.staffAdmin?.id
                                    )
                                }
                            startActivity(intent)
                        }
                    }
                )
            }
            return
        }
        // In mode 1 (opened by the request list's create button) a slot opens a new request.
        if (mode == 1) {
            return openCreateJobActivity(millis, staffId, CreateRequestActivity::class.java)
        }
        openCreateJobActivity(millis, staffId, CreateJobActivity::class.java)
    }

    /**
     * Replaces the header row and sets periodType to the staff count, or to 1 for a null or empty
     * list, so later grid and column builds match the header count.
     */
    fun renderStaffHeaders(staffData: List<StaffHeaderBean>?) {
        binding.linearTwo.removeAllViews()
        val staff = staffData ?: arrayListOf()
        viewModel.periodType = if (staff.isEmpty()) 1 else staff.size
        if (staff.isNullOrEmpty()) {
            // With no staff, a single header stands for the current user.
            val view = inflater.inflate(
                R.layout.layout_staff_header,
                binding.linearTwo,
                false
            )
            val tvStaffName = view.findViewById<AppCompatTextView>(R.id.tvStaffName)
            val user = viewModel.user
            // Name source by user type: individual uses the profile name, staff uses the account
            // name, and any other type uses the branch name, then the account name. Each falls
            // back to an empty string.
            val name = if (user?.userType.equals("individual", true)) {
                user?.profile?.name ?: ""
            } else if (user?.userType.equals("staff", true)) {
                user?.name ?: ""
            } else {
                viewModel.branch.value?.name ?: user?.name ?: ""
            }
            tvStaffName.text = name
            val tvPlaceHolder = view.findViewById<AppCompatTextView>(R.id.tvPlaceHolder)
            val ivProfile = view.findViewById<AppCompatImageView>(R.id.ivProfile)
            // The avatar is filled only while the fragment has a context.
            context?.let { ctx ->
                if (user?.profile?.profileUrl.isNullOrEmpty()) {
                    tvPlaceHolder.visibility = View.VISIBLE
                    ivProfile.visibility = View.GONE
                    (tvPlaceHolder.background as GradientDrawable).setColor(
                        ContextCompat.getColor(
                            ctx, R.color.colorBlueFC
                        )
                    )
                    tvPlaceHolder.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
                    // An empty name leaves the placeholder text as inflated; a one-character name
                    // such as "a" shows "A".
                    if (name.isNotEmpty()) {
                        if (name.length > 1) {
                            val nameCh = name.replace(" ", "")
                            val txt = if (nameCh.isNotEmpty()) {
                                "${name.first()}${nameCh.firstOrNull() ?: ""}"
                            } else {
                                name.substring(0, 2)
                            }
                            tvPlaceHolder.text = txt.uppercase()
                        } else {
                            tvPlaceHolder.text = name.first().uppercaseChar().toString()
                        }
                    }
                } else {
                    AppUtils.loadProfileImageWithRole(
                        user?.profile?.profileUrl,
                        ivProfile,
                        user?.userType
                    )
                }
            }
            binding.linearTwo.addView(view)
        } else {
            // One header per staff member in list order, tagged with its user id to match the
            // column built in addDayColumns.
            for (s in staff) {
                val view = inflater.inflate(
                    R.layout.layout_staff_header,
                    binding.linearTwo,
                    false
                )
                val tvStaffName = view.findViewById<AppCompatTextView>(R.id.tvStaffName)
                val tvPlaceHolder = view.findViewById<AppCompatTextView>(R.id.tvPlaceHolder)
                val ivProfile = view.findViewById<AppCompatImageView>(R.id.ivProfile)
                context?.let { ctx ->
                    AppUtils.setProfileImage(
                        ctx, tvPlaceHolder, ivProfile, s.profileUrl,
                        s.name ?: ""
                    )
                }
                tvStaffName.text = s.name
                view.tag = s.userId
                binding.linearTwo.addView(view)
            }
        }
    }

    /**
     * Builds periodType columns of 24 hour cells in linearThree. Each cell is exactly
     * hourHeight.toInt() tall, so a column matches the height set in onViewCreated: with
     * hourHeight 90.6 each cell is 90 and a column is 2160.
     */
    fun buildHourGrid() {
        binding.linearThree.removeAllViews()
        for (i in 0 until viewModel.periodType) {
            val linearLayout = inflater.inflate(
                R.layout.item_view_box_column,
                binding.linearThree,
                false
            ) as LinearLayout
            for (hour in 0 until 24) {
                // Inside this loop, binding names the cell's BaseDividerBinding and shadows the
                // fragment's binding. The addView after the loop reaches the fragment's binding
                // again.
                val binding = DataBindingUtil.inflate<BaseDividerBinding>(
                    inflater,
                    R.layout.item_view_box,
                    linearLayout,
                    false
                )
                binding.root.layoutParams.height = hourHeight.toInt()
                // Divider tags hold the hour 0–23, while the column index i is handed to the click
                // listeners.
                binding.topDivider.tag = hour
                binding.bottomDivider.tag = hour
                val userType = viewModel.user?.userType
                // Staff never get enabled cells. A staff admin gets them only with jobs authority
                // 1, and every other user type always does.
                if (userType.equals("staff", true)) {
                    binding.topDivider.isEnabled = false
                    binding.bottomDivider.isEnabled = false
                } else if (userType.equals("staff_admin", true)) {
                    val isAccessed =
                        viewModel.user?.profile?.authorities?.jobsAuthorities?.contains(
                            1
                        ) == true
                    binding.topDivider.isEnabled = isAccessed
                    binding.bottomDivider.isEnabled = isAccessed
                } else {
                    binding.topDivider.isEnabled = true
                    binding.bottomDivider.isEnabled = true
                }
                binding.topDivider.setOnClickListener(StaffClickListener(this, i))
                binding.bottomDivider.setOnClickListener(StaffAdminClickListener(this, i))
                linearLayout.addView(binding.root)
            }
            // A column's tag is its index, unlike the user id tags on headers and day columns.
            linearLayout.tag = i //index
            binding.linearThree.addView(linearLayout)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored for buildHourGrid, addDayColumns and renderStaffHeaders, which inflate later.
        this.inflater = inflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_timeline_calendar, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Parsed again on every start, so a setting saved while another screen was in front is
        // read back.
        viewModel.customerSetting = Gson().fromJson(
            viewModel.preferences.getString("job_customer_setting", ""),
            CustomerSetting::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also parsed here, because onViewCreated runs before onStart.
        viewModel.customerSetting = Gson().fromJson(
            viewModel.preferences.getString("job_customer_setting", ""),
            CustomerSetting::class.java
        )

        // This local copy shadows the field and only sizes the containers; the scroll offset below
        // uses the field set in onCreate.
        val hourHeight = Analytics.getHourHeight(requireContext())
        // Truncated before multiplying so the height equals the 24 cells built by buildHourGrid.
        val totalHeight = hourHeight.toInt() * 24
        binding.linearOne.layoutParams.height = totalHeight
        binding.linearThree.layoutParams.height = totalHeight
        binding.relativeOne.invalidate()

        // The grid and columns use the periodType the view model holds now; renderStaffHeaders is
        // what changes it from the staff list.
        buildHourGrid()//step 1
        binding.root.invalidate()
        addDayColumns()

        binding.scrollView.setOnScrollviewListener(VerticalScrollListener(this))
        Analytics.afterLayout(binding.scrollView, ListHeightUpdater(totalHeight, this))

        binding.scrollRight.setOnScrollviewListener(HorizontalScrollSyncListener(this))
        binding.scrollLeft.setOnScrollviewListener(ScrollSyncListener(this))

        val date = viewModel.dateRange.value?.date
        // Positions the current-time line and shows or hides it before the observers below are
        // attached.
        date?.let { setSelectedDate(it) }
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY) * 60
        val minute = hour + calendar.get(Calendar.MINUTE)
        // Puts the view one hour above now. With hourHeight 120 at 14:30: 870 minutes × 2 = 1740,
        // minus 120 gives 1620.
        val offset = (minute * (this.hourHeight / 60)) - this.hourHeight
        binding.scrollView.scrollY = offset.toInt()
        // The host gets the same offset as the scroll view.
        scrollCallback?.scrollToOffset(offset.toInt())

        // The tutorial runs only while schedule_job is unset or false, and only for users who can
        // create jobs: never staff, and a staff_admin only with jobs authority 1.
        val isTutorialLaunched = viewModel.preferences.getBoolean("schedule_job", false)
        if (!isTutorialLaunched && (viewModel.user?.userType != "staff_admin" || viewModel.user?.profile?.authorities?.jobsAuthorities?.contains(
                1
            ) == true) && viewModel.user?.userType != "staff"
        ) {
            val grid = binding.linearThree
            // Waits for the grid's next draw so the tutorial targets laid-out views; the listener
            // runs once.
            OneShotPreDrawListener.add(grid, SpotlightTutorialRunnable(grid, this))
        }
        // Individuals get their own single header at once. Other users follow branch and staff
        // list changes for this view's lifecycle.
        if (viewModel.user?.userType.equals("individual", true)) {
            renderStaffHeaders(null)
        } else {
            viewModel.branch.observe(viewLifecycleOwner, BranchObserver(this))
            observerFieldStaff = VisitListObserver(this)
            viewModel.staffList.observe(viewLifecycleOwner, JobsObserver(this))//step 2
        }
        observerJobs = TimelineJobsObserver(this)
        // Jobs are observed for every user type.
        viewModel.jobs.observe(viewLifecycleOwner, DataChangedObserver(this))//step 2

        viewModel.dateRange.observe(viewLifecycleOwner, LogObserver(this))
    }

    /**
     * Places the divider at minutes since midnight × hourHeight / 60, raised by half the 10 dp
     * line height. With hourHeight 120 at 09:15 that is 555 × 2 = 1110, minus half the line;
     * without a context the line height is 10.
     */
    fun updateCurrentTimeLine() {
        val current = Calendar.getInstance()
        val hourMinute = (current.get(Calendar.HOUR_OF_DAY) * 60) +
                current.get(Calendar.MINUTE)
        val lineHeight = context?.let { AppUtils.dpToPx(it, 10) } ?: 10
        val gap = hourHeight / 60
        val y = (gap * hourMinute.plus(0)).minus(lineHeight / 2)
        binding.divider.y = y
        val line = binding.divider
        // The line is shown only when the selected date is today.
        if (LocalDate.now() == selectedDate) {
            Analytics.show(line)
        } else {
            Analytics.hide(line)
        }
    }

    /**
     * Needs binding to exist, because the time line is moved at once.
     */
    fun setSelectedDate(value: LocalDate) {
        selectedDate = value
        updateCurrentTimeLine()
    }

    /**
     * Moves only the vertical scroll view; scrollCallback is not told.
     */
    fun scrollTo(offset: Int) {
        binding.scrollView.scrollY = offset
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Computed before the view exists, so onViewCreated and updateCurrentTimeLine read a set
        // value.
        hourHeight = Analytics.getHourHeight(requireContext())
    }

    companion object {
        /** Java observers read it as their (unused) default index. */
        const val DEFAULT_ZERO = 0
    }

    /**
     * While the tutorial is open, back closes it, clears the flag and returns false; otherwise it
     * returns true and does nothing else.
     */
    override fun onBackPressed(): Boolean {
        return if (dialogOpen) {
            loadingDialog?.finish()
            dialogOpen = false
            false
        } else {
            true
        }
    }

}
