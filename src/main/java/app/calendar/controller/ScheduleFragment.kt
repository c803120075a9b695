/*
 * Runs a schedule screen made of a calendar strip, a column of hour labels, and a child fragment
 * slot (flView) holding either a timeline or a month view. onViewCreated binds the layout to the
 * activity-scoped ScheduleViewModel, sets up the calendar range, builds the hour labels, commits
 * the timeline view and starts observing jobs, job counts, the date range and, for non-individual
 * users, branches. selectViewMode switches the slot between modes 0, 1 and 2 and toggles a
 * circular-reveal overlay, whose `revealed` flag also steers back handling. onFilterOptionSelected
 * opens the staff filter activity, a job status sheet, a month picker or a priority sheet, and
 * results are written back into the view model. The vertical offset is kept in scrollPosition, set
 * through scrollToOffset and reapplied after onHeightChanged.
 */
package app.calendar.controller

import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.extensions.monthRange
import app.extensions.Analytics
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BaseAppFragment
import app.common.BackHandler
import app.branch.BranchProvider
import app.common.ScheduleHost
import app.model2.JobCountByDayModel
import app.schedule.viewmodel.ScheduleViewModel
import app.ui.binding.CheckBoxListBinding
import app.ui.binding.ChooseDaysBinding
import app.ui.binding.StaffCalendarBinding
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.util2.AppUtils
import app.util2.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import java.time.LocalDate
import java.time.YearMonth
import kotlin.math.hypot
import kotlin.math.max
import org.joda.time.DateTime

class ScheduleFragment 	: BaseAppFragment(), ScheduleHost, BranchProvider, BackHandler {
    /**
     * Assigned in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding 		: StaffCalendarBinding
    /**
     * Last vertical offset passed to scrollToOffset; onHeightChanged writes it back to the scroll
     * view after relayout.
     */
    var scrollPosition 			: Int = 0
    /**
     * True while layoutMain is shown by the reveal; flipped on every toggleRevealAnimation call
     * and read by onBackPressed.
     */
    private var revealed	 			: Boolean = false
    /**
     * Holds the source observed in onViewCreated; stays null when loadSchedules returns null.
     */
    var jobCountsLiveData : LiveData<List<JobCountByDayModel>>? = null

    lateinit var observerJobCounts : Observer<List<JobCountByDayModel>>
    var jobsLiveData 			  : LiveData<List<JobWithCustomerModel>>? = null

    /**
     * Scoped to the host activity, so filters, branch and date range are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    val viewModel : ScheduleViewModel by activityViewModels()
    lateinit var observerJobs :Observer<List<JobWithCustomerModel>>

    /**
     * Opening grows a circle centered on addStaffButton's top-left corner from radius 0 to the
     * root's diagonal; closing shrinks a circle centered on layoutMain's top-left from the
     * button's larger side to 0, then hides the layout.
     */
    fun toggleRevealAnimation() {
        Analytics.logEvent(viewFilterEvent.value)
        if (!revealed){
            val cx = binding.addStaffButton.left
            val cy = binding.addStaffButton.top
            // The diagonal covers the whole root from any corner, e.g. a 1080x1920 root gives
            // about 2203 px.
            val finalRadius = hypot(binding.root.width.toDouble(), binding.root.height.toDouble()).toFloat()
            val anim : Animator = ViewAnimationUtils.createCircularReveal(binding.layoutMain, cx, cy, 0f, finalRadius)
            // Made visible before starting, otherwise the expanding circle would draw nothing.
            binding.layoutMain.visibility = View.VISIBLE
            anim.start()
            revealed = true
        }else {
            val cx 	= binding.layoutMain.left
            val cy 	= binding.layoutMain.top
            val initialRadius = (max(binding.addStaffButton.width, binding.addStaffButton.height)).toFloat()
            val anim = ViewAnimationUtils.createCircularReveal(binding.layoutMain, cx, cy, initialRadius, 0f)

            // Hiding waits for the end of the collapse; setting GONE earlier would cut the
            // animation off.
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.layoutMain.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            anim.start()
            // The flag flips when the collapse starts, not when it ends.
            revealed = false
        }
    }

    /**
     * Types 0 and 1 both use the timeline fragment and differ in the highlighted button and a
     * calendar refresh; type 2 shows the month view. Any other value still updates the count,
     * dateMode and button tints, and every call toggles the overlay.
     */
    fun selectViewMode(type: Int) {
        binding.setCount(type)

        toggleRevealAnimation()

        viewModel.dateMode = type
        // All three buttons are reset to the primary tint first, so only the one chosen below ends
        // up white.
        binding.fabPrimary.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.fabTertiary.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.fabSecondary.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        when(type){
            0, 1 		-> {
                if (type == 1) {
                    // Type 1 redraws the calendar and re-notifies the currently selected date, if
                    // any.
                    binding.calendarView.notifyCalendarChanged()
                    viewModel.dateRange.value?.date?.let { binding.calendarView.notifyDateChanged(it) }
                }
                (if (type == 1) binding.fabTertiary else binding.fabPrimary)
                    .setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                // A new timeline is created only when the slot does not already hold one, so
                // moving between 0 and 1 keeps the existing fragment.
                val current = childFragmentManager.findFragmentById(R.id.flView)
                if (current !is TimelineCalendarFragment){
                    val fragment = TimelineCalendarFragment().also { it.scrollCallback = this }
                    // The scroll listener is rebound to the new fragment instance before it is
                    // shown.
                    binding.scrollView.setOnScrollviewListener(CalendarScrollListener(this, fragment))
                    // The delay is 500 ms for type 1 and 0 for type 0.
                    binding.scrollView.postDelayed(ShowFragmentRunnable(this, fragment),
                        (if (type == 1) 500 else 0).toLong())
                }

                // The label spans the first day of the first week to the last day of the last week
                // of the first visible month, falling back to today for either end.
                val today = LocalDate.now()
                val month = binding.calendarView.findFirstVisibleMonth()
                viewModel.updateDateLabel(
                    month?.days?.firstOrNull()?.firstOrNull()?.date ?: today,
                    month?.days?.lastOrNull()?.lastOrNull()?.date ?: today
                )
            }
            2 			-> {
                binding.fabSecondary.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                // Unlike the timeline branch, month mode always replaces the slot with a new
                // fragment.
                val fragment = MonthViewFragment()
                childFragmentManager.beginTransaction()
                    .replace(R.id.flView , fragment)
                    .commit()
            }else -> Unit
        }
    }

    /**
     * Position 0 opens staff filtering, 1 the job status sheet, 2 the month picker and 3 the
     * priority sheet; other values do nothing.
     */
    fun onFilterOptionSelected(position: Int) {

        val checkBoxBinding: ChooseDaysBinding
        val dialog: BottomSheetDialog
        when (position) {
            0 -> {
                Analytics.logEvent(staffFilterEvent.value)
                // Collects the ids of the current staff list, skipping staff whose userId is null.
                val staffIds = ArrayList<Int>()
                val value = viewModel.staffList.value
                value?.forEach { user ->
                    user.userId?.let { i ->
                        staffIds.add(i.toInt())
                    }
                }

                val intent = Intent(getContext(), StaffFilterActivity::class.java).apply {
                    // The ids travel as a JSON array string, e.g. [3,7].
                    putExtra("data" , Gson().toJson(staffIds))
                    putExtra("branch_id", viewModel.branch.value?.id)
                    putExtra("start_date", viewModel.startMillis())
                    putExtra("end_date", viewModel.endMillis())
                }
                launchForResult(intent) { result ->
                        if (result.resultCode == Activity.RESULT_OK){
                            val idsData = result.data?.getStringExtra("data") ?: ""
                            // A missing or blank "data" extra gives null and leaves staffIds
                            // untouched; otherwise "[3,7]" parses to a List of boxed Integers,
                            // replaces staffIds and is passed to filterStaff.
                            val ids: List<Int>? = if (idsData.isBlank()) null
                                else Gson().fromJson(idsData,
                                    TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)
                            ids?.let {
                                viewModel.staffIds.apply {
                                    clear()
                                    addAll(it)
                                }

                                viewModel.filterStaff(it)
                            }
                            // The loading flag comes from the "filter_apply" extra and defaults to
                            // false.
                            binding.setLoading(result.data?.getBooleanExtra("filter_apply" , false) ?: false)

                            // When that flag is false the ids stored just above are cleared again.
                            if(binding.mLoading == false) viewModel.staffIds.clear()
                        }
                    }
            }
            1 -> {
                Analytics.logEvent(jobFilterEvent.value)
                // Inflated without a parent because the bottom sheet dialog hosts the view.
                checkBoxBinding = DataBindingUtil.inflate(layoutInflater , R.layout.bottomsheet_schedule_job_filter, null, false)
                dialog = BottomSheetDialog(requireContext() , R.style.BottomSheetDialogNoMargin)
                dialog.setContentView(checkBoxBinding.root)
                checkBoxBinding.setItems(viewModel.statusFilter)
                // Checked only when the user type is "staff", ignoring case; a null user or type
                // gives false.
                checkBoxBinding.setChecked("staff".equals(viewModel.user?.userType , true))
                // Select-all is set only when the status filter is non-empty and does not contain
                // 0.
                checkBoxBinding.setSelectAll(viewModel.statusFilter.isNotEmpty()
                         && viewModel.statusFilter.contains(0).not())
                checkBoxBinding.cbAll.setOnClickListener(StaffCheckClickListener(checkBoxBinding, this))
                checkBoxBinding.setDays(ScheduleFilterPresenter(dialog, this, checkBoxBinding))

                dialog.show()
                Analytics.afterLayout(checkBoxBinding.dayLayout, BottomSheetPeekHeightAction(checkBoxBinding))
            }
            2 -> {
                Analytics.logEvent(monthDialogEvent.value)
                // The static isShowing flag keeps a second picker from opening while one is up.
                if (!DatePickerDialogFragment.isShowing){
                    val currentMonth = viewModel.dateRange.value
                    val datePicker = DatePickerDialogFragment().also {
                        it.arguments = Bundle().apply {
                            // The current CalendarDay, possibly null, is handed over under
                            // "local_date".
                            putSerializable("local_date", currentMonth)
                        }
                        it.dateSelectedListener = CalendarDateSelector(this)
                    }
                    datePicker.show(childFragmentManager, "date_picker")
                }
            }
            3 -> {
                val constantState = binding.filterIcon.drawable.constantState
                // ConstantState is compared because each getDrawable call returns a new Drawable;
                // ready becomes false only when the icon matches icn_filter_white, and true when
                // the state is null.
                viewModel.ready.value = !(constantState != null &&
                        constantState == ContextCompat.getDrawable(requireActivity(), R.drawable.icn_filter_white)?.constantState)
                val priorityBinding: CheckBoxListBinding = DataBindingUtil.inflate(layoutInflater
                    ,R.layout.bottomsheet_job_priority_filter, null, false)
                dialog = BottomSheetDialog(requireContext())

                dialog.setContentView(priorityBinding.root)
                // Forces the sheet fully expanded; if the sheet view is not found the call is
                // skipped.
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { BottomSheetBehavior.from(it).apply { state = BottomSheetBehavior.STATE_EXPANDED } }
                priorityBinding.setItems(viewModel.priorityFilter)
                priorityBinding.frameThree.setOnClickListener(CheckBoxClickListener(priorityBinding , this))
                priorityBinding.setAccount(PriorityFilterPresenter(this, dialog, priorityBinding))
                dialog.show()
            }else ->{}
        }


    }


    /**
     * Only inflates here; bindings and observers are set up in onViewCreated, once the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

            binding 		= DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false)

    return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding 		= binding.apply {
            // A lifecycle owner is required for LiveData used in binding expressions to update the
            // views.
            lifecycleOwner 	= this@ScheduleFragment
            setCalendar(viewModel)
            setSchedule(this@ScheduleFragment)
        }

        // Filters are refreshed before statusFilter and priorityFilter are read further down.
        viewModel.refreshFilters()
        // The screen starts in mode 0, matching the timeline fragment committed below.
        binding 		= binding.apply { setCount(0) }
        viewModel.dateMode = 0

        binding.calendarView.dayBinder	= StaffDayBinder(this)

        val daysOfWeek 	= Analytics.daysOfWeek()

        val currentMonth		= YearMonth.now()
        // The calendar is bounded by the month pair from monthRange, and weeks start on the first
        // entry of daysOfWeek.
        val (firstMonth, lastMonth) = currentMonth.monthRange()
        binding.calendarView.setup(
            firstMonth,
            lastMonth,
            daysOfWeek.first()
        )

        var selectedDate = LocalDate.now()

        binding.calendarView.scrollToDate(selectedDate)
        // Read right after scrolling to today; if no month is visible yet, both ends of the label
        // fall back to today.
        binding.calendarView.findFirstVisibleMonth().let {

                viewModel.dateRange.value = CalendarDay(LocalDate.now(), CalendarDayType.THIS_MONTH)
                val firstInRange	= it?.days?.firstOrNull()?.firstOrNull()?.date ?: selectedDate
                val lastInRange 	= it?.days?.lastOrNull()?.lastOrNull()?.date ?: selectedDate

                viewModel.updateDateLabel(firstInRange, lastInRange)
            }

        binding.calendarView.monthScrollListener = MonthRangeUpdater(this)
        binding.emptyState.let {
            it.titleText.text = getString(R.string.lbl_no_field_staff)
            it.subtitleText.text = getString(R.string.msg_no_field_staff_schedule)
            it.iconView.setImageResource(R.drawable.icn_no_unassigned_job)
        }

        // Visible when the priority filter is non-empty and does not contain 0.
        binding.setVisible(viewModel.priorityFilter.isNotEmpty() && viewModel.priorityFilter.contains(0).not())

        // Loaded before the userType checks below, which otherwise see a stale or null user.
        viewModel.user 		= viewModel.loadUser()
        // Bottom padding equals one hour height, or 0 when there is no context.
        binding.layoutContainer.setPadding(0, 0, 0, getContext()?.let { Analytics.getHourHeight(it) }?.toInt() ?: 0)
        binding.setLoading(viewModel.staffIds.isNotEmpty())
        // Enabled when the status filter has at least one entry, no 0, and fewer than 2 entries
        // for staff users or fewer than 4 for others; e.g. a non-staff user with {1,2,3} is
        // enabled, with {1,2,3,4} not.
        binding.setEnabled(0 < viewModel.statusFilter.size &&
                viewModel.statusFilter.contains(0).not() &&
                (viewModel.statusFilter.size < if (viewModel.user?.userType.equals("staff", true)) 2 else 4))

        /* by default showing timeline calendar*/
        val fragment = TimelineCalendarFragment().also { it.scrollCallback = this }
        childFragmentManager.beginTransaction()
            .replace(R.id.flView , fragment)
            .commit()

        // Each hour row takes the hour height, or 60 dp when there is no context; the same
        // value pads the bottom of the container.
        val lines 	= getContext()?.let { Analytics.getHourHeight(it) }?.toInt()
        val height	= if (lines == null)
            AppUtils.dpToPx(requireContext(), 60) else lines
        binding.layoutContainer.removeAllViews()
        // Only the time part matters; the fixed date just gives a DateTime to format.
        val hourDateTime = DateTime().withDate(2000, 1 ,1).withTime(0, 0, 0, 0)

        /* one label per hour, from 1 to 23 */
        for (index in 1 until 24){
            // Hour 0 is skipped, so the column shows 23 labels formatted with
            // DateUtils.HOUR_FORMAT.
            val v 	= hourDateTime.withHourOfDay(index).toString(DateUtils.HOUR_FORMAT)
            val rlayout = layoutInflater.inflate(R.layout.weekly_view_hour_textview , null , false) as TextView
            rlayout.text = v
            // Each label gets exactly one hour height so labels line up with the hour rows.
            rlayout.height = height
            binding.layoutContainer.addView(rlayout)
        }

        // Bound to the same fragment instance committed above.
        binding.scrollView.setOnScrollviewListener(CalendarScrollListener(this, fragment))
        binding.scrollView.setOnTouchListener(NoOpTouchListener.INSTANCE)

        // Stored in fields so the same observer instances are attached for the view's lifetime.
        observerJobs        = ValueObserver(this)
        observerJobCounts   = SelectionObserver(this)

        // A null LiveData is simply not observed; observing with viewLifecycleOwner detaches when
        // the view is destroyed.
        jobsLiveData = viewModel.loadJobs()
            .also { it?.observe(viewLifecycleOwner, observerJobs) }

        jobCountsLiveData = viewModel.loadSchedules()
            .also { it?.observe(viewLifecycleOwner , observerJobCounts) }

        viewModel.dateRange.observe(viewLifecycleOwner, DateObserver(this))

        // A null user or userType is not equal to "individual", so branches are observed in that
        // case too.
        if (viewModel.user?.userType.equals("individual", true).not())
            viewModel.apply {
                MyBaseApp.instance.lHelper.getAllBranchesLiveData()
                    .observe(viewLifecycleOwner , ListObserver(this@ScheduleFragment))
            }
    }

    override fun observeSelectedBranch() {
        // Picking a branch drops the staff filter and resets the loading flag before the new
        // branch is published.
        showMultipleBranchesBottomSheet(viewModel.branches){ branch ->
            viewModel.staffIds.clear()
            binding.setLoading(false)
            viewModel.branch.value = branch
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.onScreenResumed(viewModel)
    }

    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> = viewModel.branch

    override fun getBranchVisible(): LiveData<Boolean> = MyBaseApp.instance.booleanLiveData

    override fun getScrollOffset(): Int = scrollPosition

    /**
     * Recorded so onHeightChanged can restore the same offset.
     */
    override fun scrollToOffset(yPos: Int) {
        binding.scrollView.scrollY = yPos
        scrollPosition = yPos
    }

    /**
     * Returns false after closing the overlay, delegates to the timeline fragment when it is
     * shown, and returns true otherwise.
     */
    override fun onBackPressed(): Boolean {
        val current = childFragmentManager.findFragmentById(R.id.flView)
        return if (revealed) {
            toggleRevealAnimation()
            false
        } else if (current is TimelineCalendarFragment)
            current.onBackPressed()
        else true
    }

    /**
     * A height change can move the content, so the saved offset is reapplied once the scroll view
     * has been laid out again.
     */
    override fun onHeightChanged(pos: Int) {
        binding.scrollView.requestLayout()
        Analytics.afterLayout(binding.scrollView) {
            binding.scrollView.scrollY = scrollPosition
        }
    }

    /**
     * Event names passed to Analytics.logEvent; only createStaffEvent is visible outside this
     * class.
     */
    companion object {
        private val staffFilterEvent : Lazy<String> = lazy { "schedule_staff_filter" }
        private val jobFilterEvent : Lazy<String> = lazy { "schedule_job_filter" }
        private val monthDialogEvent : Lazy<String> = lazy { "schedule_month_dialog" }
        private val viewFilterEvent : Lazy<String> = lazy { "schedule_view_filter" }
        private val noStaffEvent : Lazy<String> = lazy { "schedule_no_staff_available" }
        val createStaffEvent : Lazy<String> = lazy { "schedule_create_staff" }
    }
}
