/*
 * Runs a job-scheduling screen with three parts: a day strip at the top, a timeline or month
 * fragment in flView, and a scrollable hour column whose offset is kept in scrollY. onCreate reads
 * intent extras into the ScheduleViewModel and calls initCalendar, which sets up the strip and
 * seeds dateRange. Only after that does it add the timeline fragment and hour labels and attach
 * the LiveData observers, so the date observer receives the seeded date. selectTab switches
 * between timeline modes 0 and 1 and month mode 2, swapping the fragment and toggling a circular
 * reveal of headerLayout. showFilterDialog sends each filter id to a bottom sheet, the date picker
 * or StaffFilterActivity, whose result rewrites viewModel.staffIds.
 */
package field.service.schedule.management.software.job.ui

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import app.util2.AppUtils
import app.util2.DateUtils
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.calendar.view.DayHolderFactory
import app.calendar.view.BaseViewHolder
import app.base.BaseActivity
import app.branch.BranchProvider
import app.common.ScheduleHost
import app.model2.JobCountByDayModel
import app.ui.binding.ScheduleJobBinding
import app.ui.binding.CheckBoxListBinding
import app.ui.binding.ChooseDaysBinding
import app.job.callbacks.ScheduleJobObserver
import app.job.callbacks.ScheduleJobCheckListener
import app.job.callbacks.ScheduleJobListObserver
import app.job.callbacks.ScheduleDateObserver
import app.job.callbacks.ScheduleScrollListener
import app.job.callbacks.CalendarDateSelector
import app.job.callbacks.JobFilterPresenter
import app.job.callbacks.ScheduleFilterHandler
import app.calendar.controller.BottomSheetPeekHeightAction
import app.job.callbacks.StaffListObserver
import app.job.callbacks.StaffCheckClickListener
import app.job.callbacks.ScheduleFragmentRunnable
import app.job.callbacks.TouchConsumer
import app.job.callbacks.CalendarDayClickListener
import app.calendar.controller.TimelineCalendarFragment
import app.calendar.controller.MonthViewFragment
import app.calendar.controller.DatePickerDialogFragment
import app.schedule.viewmodel.ScheduleViewModel
import org.joda.time.DateTime
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import kotlin.math.hypot

class ScheduleJobActivity : BaseActivity(), BranchProvider, ScheduleHost {

    /**
     * Assigned in onCreate; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScheduleJobBinding

    val viewModel: ScheduleViewModel by viewModels()

    /**
     * Last column offset set through scrollToOffset; getScrollOffset returns it and
     * onHeightChanged restores it. Starts at 0.
     */
    var scrollY = 0
    /**
     * Job counts per day from viewModel.loadSchedules; stays null until onCreate assigns it.
     */
    var jobCounts: LiveData<List<JobCountByDayModel>>?=null
    lateinit var observerJobCounts: Observer<List<JobCountByDayModel>>



    /**
     * Casts a ScheduleJobListObserver; it is attached to jobs in onCreate.
     */
    lateinit var observerJobs: Observer<List<JobWithCustomerModel>>
    var jobs: LiveData<List<JobWithCustomerModel>>? = null
    /**
     * Holds the "is_from" extra, or -1 when the extra is absent, and is passed as mode to each
     * TimelineCalendarFragment created here.
     */
    private var sourceFrom=-1


    override fun getSnackbarAnchorView(): View = binding.root

    /**
     * Sets up the day strip for the current month around today, picks the starting selected date
     * from the intent, and keeps the range label in step with the visible month.
     */
    private fun initCalendar() {
        binding.setTabIndex(0)
        binding.calendarView.dayBinder =
            object : DayHolderFactory<BaseViewHolder> {
                override fun createViewHolder(view: View): BaseViewHolder {
                    return DayViewHolder(view)
                }

                // Picks one of three styles. The selected dateRange day is green, medium weight
                // and underlined. Today, when not selected, is green and regular. Any other day is
                // gray and regular, with the underline hidden. Example: with the 12th selected and
                // today the 10th, only the 12th shows the line and the 10th is green regular.
                override fun bindDay(container: BaseViewHolder, day: CalendarDay) {
                    val viewContainer = container as DayViewHolder
                    // Stored on the holder so the click listener can read which day was tapped.
                    viewContainer.day = day
                    viewContainer.dayText?.text = day.date.dayOfMonth.toString()
                    val dateRange = viewModel.dateRange
                    // When dateRange has no value this comparison is false, so no day gets the
                    // selected style.
                    if (dateRange.value?.date == day.date) {
                        viewContainer.dayText?.let {
                            Analytics.setTextColorRes(
                                it, R.color.textColorGreen82
                            )
                        }
                        viewContainer.dayText?.let { Analytics.setFontRes(it, R.font.font_medium) }
                        viewContainer.dayLine?.let { Analytics.show(it) }
                    } else {
                        if (LocalDate.now() == day.date) {
                            viewContainer.dayText?.let {
                                Analytics.setTextColorRes(
                                    it, R.color.textColorGreen82
                                )
                            }
                            viewContainer.dayText?.let { Analytics.setFontRes(it, R.font.font_regular) }
                        } else {
                            viewContainer.dayText?.let {
                                Analytics.setTextColorRes(
                                    it, R.color.textColorGrayB1
                                )
                            }
                            viewContainer.dayText?.let { Analytics.setFontRes(it, R.font.font_regular) }
                        }
                        viewContainer.dayLine?.let { Analytics.hide(it) }
                    }

                }
            }


        // Only the first entry of the week list is used, as the strip's first day of the week.
        val daysInWeek = Analytics.daysOfWeek()


        val currentMonth = YearMonth.now()
        // The pair gives the first and last months the strip can scroll to.
        val dates = Analytics.monthRange(currentMonth)
        binding.calendarView.setup(
            dates.first, dates.second, daysInWeek.first()
        )
        val currentDate = LocalDate.now()
        // Scrolls to today before findFirstVisibleMonth so the initial label describes the current
        // month.
        binding.calendarView.scrollToDate(currentDate)


        val calendarMonth = binding.calendarView.findFirstVisibleMonth()

        // Epoch millis. A missing extra or a non-positive value falls back to today.
        val preferredDate = intent.getLongExtra("preferred_date", 0L)
        if (preferredDate>0){
            val date= Date(preferredDate)
            // Converted in the device's time zone, so the same instant can give a different
            // calendar day on devices in other zones.
            viewModel.dateRange.value= CalendarDay(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),CalendarDayType.THIS_MONTH)
        } else{
            viewModel.dateRange.value= CalendarDay(LocalDate.now(),CalendarDayType.THIS_MONTH)
        }

        // Label spans from the first day of the first week row to the last day of the last row;
        // when no month is visible both ends fall back to today.
        viewModel.updateDateLabel(
            calendarMonth?.days?.first()?.first()?.date ?: currentDate,
            calendarMonth?.days?.last()?.last()?.date ?: currentDate
        )

        // Recomputes the label from the newly visible month each time the strip scrolls.
        binding.calendarView.monthScrollListener = {
            viewModel.updateDateLabel(
                it.days.first().first().date, it.days.last().last().date
            )
        }
    }

    /**
     * Flipped at the start of each toggle rather than when the animation ends, so a second call
     * during an animation takes the opposite branch.
     */
    private var isRevealed=false
    /**
     * The reveal grows headerLayout from radius 0 at timeContainer's top-left to the diagonal of
     * the root, so the circle reaches every corner. The hide shrinks it to 0 from max(width,
     * height) of timeContainer at headerLayout's top-left, then sets it to GONE.
     */
    fun toggleRevealAnimation() {
        if (!isRevealed) {
            val cx: Int = binding.timeContainer.left
            val cy: Int = binding.timeContainer.top
            // Example: a 1080 by 1920 root gives hypot ≈ 2203 px.
            val endRadius =
                hypot(binding.root.width.toDouble(), binding.root.height.toDouble()).toFloat()

            // Perform the animation
            val anim: Animator = ViewAnimationUtils.createCircularReveal(
                binding.headerLayout, cx, cy, 0f, endRadius
            )
            // Made visible before start so the growing circle has a drawn view to clip.
            binding.headerLayout.visibility = View.VISIBLE
            anim.start()
            isRevealed = true
        } else {
            val cx: Int = binding.headerLayout.left
            val cy: Int = binding.headerLayout.top
            val initialRadius =
                kotlin.math.max(binding.timeContainer.width, binding.timeContainer.height)

            // Perform the animation
            val anim: Animator = ViewAnimationUtils.createCircularReveal(
                binding.headerLayout, cx, cy, initialRadius.toFloat(), 0f
            )

// Clean up the view once the animation is complete
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Hidden only after the shrink finishes; hiding earlier would remove the view
                // before the circle closes.
                override fun onAnimationEnd(animator: Animator) {
                    binding.headerLayout.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            anim.start()
            isRevealed = false
        }
    }

    /**
     * Each call toggles the header reveal, so the header alternates between shown and hidden
     * whichever tab is chosen.
     */
    fun selectTab(tab: Int) {
        binding.setTabIndex(tab)

        toggleRevealAnimation()
        viewModel.dateMode = tab
        // All three buttons are reset to the primary colour first, then the active tab's button is
        // tinted white.
        binding.addButton.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary))
        binding.deleteButton.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary))
        binding.editButton.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary))
        when (tab) {
            0 -> {
                binding.addButton.setColorFilter(ContextCompat.getColor(this,R.color.colorWhite))


            }
            1 -> {
                // Redrawing the strip and scrolling to the stored date leaves only that date
                // highlighted.
                binding.calendarView.notifyCalendarChanged()
                viewModel.dateRange.value?.date?.let { binding.calendarView.scrollToDate(it) }

                binding.deleteButton.setColorFilter(ContextCompat.getColor(this,R.color.colorWhite))

            }
            // The month view replaces flView and returns early, skipping the timeline setup and
            // the label update below.
            2 -> {
                binding.editButton.setColorFilter(ContextCompat.getColor(this,R.color.colorWhite))
                supportFragmentManager.commit {
                    replace(R.id.flView, MonthViewFragment())
                }
                return
            }
            else -> return
        }
        // A new timeline is built only when flView holds some other fragment, such as the month
        // view after tab 2, so the current timeline and its state survive a switch between tabs 0
        // and 1. The scroll listener is rebound to the new fragment.
        if (supportFragmentManager.findFragmentById(R.id.flView) !is TimelineCalendarFragment) {
            val fragment = TimelineCalendarFragment()
            fragment.finishOnResult = true
            fragment.scrollCallback = this
            fragment.mode = sourceFrom
            binding.scrollView.setOnScrollviewListener(ScheduleScrollListener(this, fragment))
            // The runnable is posted 500 ms later for tab 1 and with no delay for tab 0.
            binding.scrollView.postDelayed(
                ScheduleFragmentRunnable(this, fragment),
                if (tab == 1) 500L else 0L
            )
        }
        // Recomputes the label because the visible strip month may have changed while in another
        // mode.
        val currentDate = LocalDate.now()
        val calendarMonth = binding.calendarView.findFirstVisibleMonth()

        viewModel.updateDateLabel(
            calendarMonth?.days?.first()?.first()?.date ?: currentDate,
            calendarMonth?.days?.last()?.last()?.date ?: currentDate
        )
    }

    /**
     * Ids map as 0 staff, 1 days, 2 date picker and 3 priority. Any other id does nothing.
     */
    fun showFilterDialog(id: Int) {
        when (id) {
            1 -> showDaysFilterSheet()
            2 -> showDatePickerDialog()
            3 -> showJobPriorityDialog()
            0->{

                val ids = arrayListOf<Int>()
                viewModel.staffList.value?.forEach {
                    // Staff without a userId are skipped by return@forEach instead of ending the
                    // loop.
                    ids.add(it.userId?.toInt() ?: return@forEach)
                }
                val intent = Intent(this@ScheduleJobActivity, StaffFilterActivity::class.java)
                // Sent as a JSON int array, e.g. "[3,7]".
                intent.putExtra("data", Gson().toJson(ids))
                intent.putExtra("branch_id", viewModel.branch.value?.id)
                intent.putExtra("start_date", viewModel.startMillis())
                intent.putExtra("end_date", viewModel.endMillis())
                launchForResult(intent) {
                    // Only RESULT_OK is handled. A blank "data" leaves staffIds untouched. A false
                    // or missing "filter_apply" then clears staffIds even when a list was just
                    // stored, so the retry flag and the ids stay consistent.
                    if (it.resultCode == Activity.RESULT_OK){
                        val result = it.data?.getStringExtra("data") ?: ""
                        val list: List<Int>? =
                            if (result.isNullOrBlank()) null else Gson()
                                .fromJson(result, TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)
                        list?.let {
                            viewModel.staffIds.clear()
                            viewModel.staffIds.addAll(it)
                            viewModel.filterStaff(it)
                        }
                        binding.setShowRetry(it.data?.getBooleanExtra("filter_apply",false)?:false)
                        if (binding.showRetry==false){
                            viewModel.staffIds.clear()
                        }
                    }

                }

            }
        }
    }

    /**
     * Sets ready to false only when nextIcon currently shows icn_filter_white, compared by
     * constantState. It is true when the states differ or nextIcon has no constantState. The sheet
     * then opens fully expanded.
     */
    private fun showJobPriorityDialog() {
        val constantState = binding.nextIcon.drawable.constantState
        viewModel.ready.value = !(constantState != null &&
                constantState == ContextCompat.getDrawable(this,R.drawable.icn_filter_white)?.constantState)
        val sheet = DataBindingUtil.inflate<CheckBoxListBinding>(
            layoutInflater, R.layout.bottomsheet_job_priority_filter, null, false
        )
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet.root)
        // design_bottom_sheet is the Material dialog's container id; forcing EXPANDED shows the
        // whole list without a drag.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {

            BottomSheetBehavior.from(bottomSheet)
                .state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The sheet binds the live priorityFilter collection, which the listeners below act on.
        sheet.setItems(viewModel.priorityFilter)
        sheet.frameThree.setOnClickListener(ScheduleJobCheckListener(sheet, this))
        sheet.setAccount(JobFilterPresenter(this, dialog, sheet))
        val isIndividual = viewModel.user?.role == "individual"
        if (!isIndividual) {
            viewModel.user?.role == "staff"
        }

        dialog.show()
    }

    /**
     * For the staff role the container row is hidden and the checked flag is preset to true; for
     * other roles it is shown unchecked.
     */
    private fun showDaysFilterSheet() {
        val bottomSheetCustomerFilterBinding = DataBindingUtil.inflate<ChooseDaysBinding>(
            layoutInflater, R.layout.bottomsheet_schedule_job_filter, null, false
        )
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogNoMargin)
        dialog.setContentView(bottomSheetCustomerFilterBinding.root)
        val items= viewModel.statusFilter

        bottomSheetCustomerFilterBinding.setItems(items)
        val role = viewModel.user?.role
        bottomSheetCustomerFilterBinding.setChecked(role?.equals("staff", true) ?: false)
        bottomSheetCustomerFilterBinding.container.visibility =
            if (viewModel.user?.role?.equals("staff", true) == true) View.GONE else View.VISIBLE
        if (viewModel.statusFilter.isNotEmpty()) viewModel.statusFilter.contains(0)

        bottomSheetCustomerFilterBinding.container.setOnClickListener(StaffCheckClickListener(bottomSheetCustomerFilterBinding, this@ScheduleJobActivity))

        bottomSheetCustomerFilterBinding.setDays(ScheduleFilterHandler(dialog, this,bottomSheetCustomerFilterBinding))
        dialog.show()

        val range = bottomSheetCustomerFilterBinding.dayLayout
        // Peek height is set after layout because dayLayout has no measured size until then.
        Analytics.afterLayout(range, BottomSheetPeekHeightAction(bottomSheetCustomerFilterBinding))
    }


    /**
     * The static isShowing flag stops a second picker from opening on repeated taps. The current
     * dateRange, which may be null, is passed as "local_date".
     */
    private fun showDatePickerDialog() {
        if (DatePickerDialogFragment.isShowing) return
        val date = viewModel.dateRange.value
        val dialog = DatePickerDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("local_date", date)
        dialog.arguments = bundle
        dialog.dateSelectedListener = CalendarDateSelector(this)
        dialog.show(supportFragmentManager, "date_picker")
    }

    /**
     * After the hour height changes, asks for a new layout and reapplies the saved scrollY once
     * layout completes, so the offset applies to the new content size.
     */
    override fun onHeightChanged(oneHourHeight: Int) {
        binding.scrollView.requestLayout()
        Analytics.afterLayout(binding.scrollView) {
            binding.scrollView.scrollY = scrollY

        }
    }

    companion object {
        const val NO_POSITION = 0
    }

    /**
     * Reads the intent, sets up the strip, adds the timeline and hour labels, then attaches
     * observers to jobs, job counts, dateRange and, for non-individual users, staff headers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_job)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        // Defaults to branch 0 when the extra is missing.
        val branchId= intent.getIntExtra("branch_id",0)
        val isCreateJobSetup=intent.getBooleanExtra("is_create_job_setup",false)
        sourceFrom=intent.getIntExtra("is_from",-1)
        viewModel.setIntentData(branchId,isCreateJobSetup)
        // True only when priorityFilter is non-empty and does not contain 0.
        binding.setShowProgress(viewModel.priorityFilter.isNotEmpty() && !viewModel.priorityFilter.contains(0))
        with(binding){
            // With a customer passed in, the strip root is disabled and dimmed to 70% opacity.
            if (intent.hasExtra("customer_bean")){
                this@ScheduleJobActivity.viewModel.customer = intent.getParcelableExtra<CustomerEntity>("customer_bean")
                calendarBinding.llRoot.isEnabled=false
                calendarBinding.llRoot.alpha=.7f
            } else{
                calendarBinding.llRoot.isEnabled=true
                calendarBinding.llRoot.alpha=1f
            }
        }

         intent?.getParcelableExtra<PropertyWithTaxBean>("property_bean")?.let {
            viewModel.property = it
        }




        // Must run before the observers below so dateRange already has a value.
        initCalendar()

        val oneHourHeight = Analytics.getHourHeight(this).toInt()

        val bottomPadding = oneHourHeight

        // Adds one hour-height of bottom padding to the hour column.
        binding.footerLayout.setPadding(0, 0, 0, bottomPadding)
        binding.setShowRetry(viewModel.staffIds.isNotEmpty())
        // True for a partial status filter without 0. Non-staff: [1,2] gives size 2 < 4, so true,
        // while [1,2,3,4] gives false. Staff: only a single entry qualifies.
        binding.setShowEmpty(viewModel.statusFilter.size>0 && !viewModel.statusFilter.contains(0) && viewModel.statusFilter.size < if (viewModel.user?.role?.equals("staff", true)==true) 2 else 4)

        // The first timeline; later ones come from selectTab.
        val timeline = TimelineCalendarFragment()
        timeline.finishOnResult = true
        timeline.mode=sourceFrom
        timeline.scrollCallback=this
        supportFragmentManager.commit {
            replace(R.id.flView, timeline)
        }
        val oneHourHeight2 = Analytics.getHourHeight(this).toInt()
        // Clears any old labels, then adds hours 1 to 23; hour 0 gets no label. The fixed date
        // only carries the time, and each label's height equals one hour height so labels line up
        // with timeline rows.
        binding.footerLayout.removeAllViews()
        // Hour labels 1..23 for the timeline column
        val hourDateTime = DateTime().withDate(2000, 1, 1).withTime(0, 0, 0, 0)
        for (i in 1..23) {

            val time = hourDateTime.withHourOfDay(i)

            val label= DateUtils.formatHour(time)
            val view = layoutInflater.inflate(R.layout.weekly_view_hour_textview, null, false)
            (view as TextView).text = label
            view.height = oneHourHeight2

            binding.footerLayout.addView(view)
        }

         // Bound to this first timeline; selectTab rebinds it when it creates a new one.
         binding.scrollView.setOnScrollviewListener(ScheduleScrollListener(this, timeline))
        binding.scrollView.setOnTouchListener(  TouchConsumer.INSTANCE)


        // The unchecked casts let the observers be typed by the element lists these LiveData emit.
        @Suppress("UNCHECKED_CAST")
        observerJobs = ScheduleJobListObserver(this) as Observer<List<JobWithCustomerModel>>
        @Suppress("UNCHECKED_CAST")
        observerJobCounts = ScheduleJobObserver(this) as Observer<List<JobCountByDayModel>>
        // Both sources are observed with this activity as lifecycle owner, so updates stop when it
        // is destroyed.
        jobs = viewModel.loadJobs()
        jobs?.observe(this, observerJobs)
        jobCounts = viewModel.loadSchedules()
        jobCounts?.observe(this,observerJobCounts)

        viewModel.dateRange.observe(this, ScheduleDateObserver(this))
        // A null role counts as non-individual, so staff headers are observed in that case too.
        if (viewModel.user?.role?.equals("individual",true)!=true){
            MyBaseApp.instance.lHelper.scheduleDao.observeStaffHeaders(0).observe(this,StaffListObserver(this))
        }


    }

    /**
     * The branch sheet is offered only when no customer was passed. Picking a branch clears the
     * staff filter and the retry flag before posting the branch, so branch observers see an empty
     * staffIds.
     */
    override fun observeSelectedBranch() {


        if (viewModel.customer == null) {

            showBranchSelectionSheet(viewModel.branches) {

                viewModel.staffIds.clear()
                binding.setShowRetry(false)
                viewModel.branch.value = it

            }

        }
    }

    override fun getScrollOffset(): Int {
        return scrollY
    }

    /**
     * A TimelineCalendarFragment in flView handles back first, and the activity closes only when
     * it returns true. Any other fragment closes the activity at once.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flView)
        if (fragment is TimelineCalendarFragment) {
            if (fragment.onBackPressed()){
                super.onBackPressed()
            }
        } else{
            super.onBackPressed()
        }

    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> {
        return viewModel.branch
    }

    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

    /**
     * The column position and the stored offset are updated together, so getScrollOffset stays in sync
     * with the visible scroll.
     */
    override fun scrollToOffset(scrollPosition: Int) {
        binding.scrollView.scrollY = scrollPosition
        scrollY = scrollPosition
    }

    /**
     * Views are nullable so the holder tolerates a day layout missing either id. The click
     * listener receives the holder and reads its day.
     */
    inner class DayViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Reassigned on every bindDay, since holders are reused across days.
         */
        lateinit var day: CalendarDay
        val dayText: AppCompatTextView? = view.findViewById(R.id.mTextDay)
        val dayLine: View? = view.findViewById(R.id.viewLine)

        init {
            view.setOnClickListener(CalendarDayClickListener(this@ScheduleJobActivity, this))
        }
    }

}
