/*
 * Shows the schedule as a month calendar covering the range that monthRange gives for the current
 * month, scrolled to the view model's selected date. onCreateView only inflates the binding, and
 * onViewCreated then sets up the calendar, the month label, and the day, header and scroll
 * binders, each given this fragment. Individual users observe loadSchedules directly, other users
 * observe branch and staffList, and every user observes schedules. All observers use
 * viewLifecycleOwner, so they are removed when the view is destroyed rather than when the fragment
 * is.
 */
package app.calendar.controller

import app.extensions.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BaseAppFragment
import app.model2.JobCountByDayModel
import app.schedule.viewmodel.ScheduleViewModel
import app.ui.binding.CalendarViewBinding
import app.util2.AppUtils
import app.extensions.monthRange
import app.extensions.toYearMonth
import field.service.schedule.management.software.R
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class MonthViewFragment : BaseAppFragment() {
    private val viewModelLazy: ScheduleViewModel by activityViewModels()
    lateinit var binding: CalendarViewBinding
    val monthFormatter = DateTimeFormatter.ofPattern("MMM")
    /**
     * A public getter over the private activity-scoped view model, so code holding this fragment
     * can reach the same instance.
     */
    val scheduleViewModel get() = viewModelLazy
    val jobList = ArrayList<JobCountByDayModel>()
    /**
     * Assigned in onViewCreated before any observe call; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var observerJobs: Observer<List<JobCountByDayModel>>
    /**
     * Set only on the individual-user branch, so it stays null for other users.
     */
    @JvmField var jobsLiveData: LiveData<List<JobCountByDayModel>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_month_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this

        //GET CALENDAR
        val daysOfWeek = Analytics.daysOfWeek()
        val currentMonth = YearMonth.now()
        val (startMonth, endMonth) = currentMonth.monthRange()
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendarView.scrollToDate(scheduleViewModel.dateRange.value?.date ?: LocalDate.now())
        // The label is the short month name, a space, then the year of the selected date; with no
        // dateRange value both parts fall back to empty strings, leaving a single space.
        scheduleViewModel.dateLabel.value =
                "%s %s".format(
                    scheduleViewModel.dateRange.value?.date?.toYearMonth()?.let { monthFormatter.format(it) } ?: "",
                    scheduleViewModel.dateRange.value?.date?.toYearMonth()?.year ?: ""
                )
        binding.calendarView.dayBinder = DayBinderListener(this)
        binding.calendarView.monthHeaderBinder = MonthCalendarAdapter(this, daysOfWeek)
        binding.calendarView.monthScrollListener = MonthChangeHandler(this)
        observerJobs = EventsObserver(this)

        // The match ignores case, and a null user or userType makes the comparison false, so those
        // cases take the else branch.
        if (scheduleViewModel.user?.userType?.equals("individual", true) == true) {
            jobsLiveData = scheduleViewModel.loadSchedules()
            jobsLiveData?.observe(viewLifecycleOwner, observerJobs)
        } else {
            scheduleViewModel.branch.observe(viewLifecycleOwner, CalendarObserver(this))
            scheduleViewModel.staffList.observe(viewLifecycleOwner, ScheduleObserver(this))
        }
        scheduleViewModel.schedules.observe(viewLifecycleOwner, CalendarEventsObserver(this))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
