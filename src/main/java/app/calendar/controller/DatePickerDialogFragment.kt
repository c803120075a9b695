package app.calendar.controller

import app.extensions.Analytics
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.model2.JobCountByDayModel
import app.schedule.viewmodel.ScheduleViewModel
import app.ui.binding.DialogDatePickerBinding
import app.calendar.data.CalendarDay
import app.util2.AppUtils
import app.extensions.monthRange
import field.service.schedule.management.software.R
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** CALENDAR DIALOG VIEW CONTROLLER **/

/**
 * Displays the calendar in a dialog layout.
 */
class DatePickerDialogFragment : DialogFragment() {

    // currently selected day
    val calDate by lazy { MutableLiveData<CalendarDay>() }

    // shared schedule view model
    private val viewModel: ScheduleViewModel by activityViewModels()

    // callback for a selected day
    @JvmField var dateSelectedListener: ((day: CalendarDay) -> Unit)? = null
    val monthFormatter = DateTimeFormatter.ofPattern("MMM")
    val jobList = ArrayList<JobCountByDayModel>()

    // View Binding Object
    lateinit var binding: DialogDatePickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_date_picker, container, false)

        // set the dialog animation
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)

        // transparent window background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // Align the dialog at the center of screen
        dialog?.window?.setGravity(Gravity.CENTER)
        // Set on both the dialog and the fragment, since the fragment's own flag is applied to the
        // dialog it creates.
        dialog?.setCancelable(true)
        this.isCancelable = true

        // pass the lifecycleowner to the view so that we can track the updates
        binding.lifecycleOwner = this

        // set the flag to show the dialog is showing
        isShowing = true

        // restore the date passed in the arguments
        val target = this.arguments?.getSerializable("local_date")
        // Only a CalendarDay argument is restored; anything else leaves the date empty and the
        // calendar falls back to today.
        if (target != null && target is CalendarDay) {
            calDate.value = target
        }

        // get the calendar days of week and setup the months
        val daysOfWeek = Analytics.daysOfWeek()
        // The month range is built around the current month, not around the restored date.
        val currentMonth = YearMonth.now()
        val (startMonth, endMonth) = currentMonth.monthRange()
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())

        // load the current day onto the display
        binding.calendarView.scrollToDate(calDate.value?.date ?: LocalDate.now())

        // bind the day and weekday headers on to display
        binding.calendarView.dayBinder = DayViewBinder(this)
        binding.calendarView.monthHeaderBinder = WeekdayHeaderBinder(this, daysOfWeek)
        // Updates the title as months are scrolled, in place of the prev/next buttons alone.
        binding.calendarView.monthScrollListener = MonthTitleUpdater(this)

        // add the listeners to the prev/next and other top buttons
        binding.okButton.setOnClickListener(ConfirmClickListener(this))
        binding.cancelButton.setOnClickListener(DismissClickListener(this))
        binding.previousIcon.setOnClickListener(PreviousClickListener(this))
        binding.nextIcon.setOnClickListener(NextClickListener(this))

        // observe changes of events on schedule
        viewModel.loadSchedules()?.observe(this, EventChangeObserver(this))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared here so dismissing by back press or outside touch also resets the shared flag.
        isShowing = false
    }

    /**
     * Static flag shared by every instance; it reflects the last dialog shown or dismissed.
     */
    companion object {
        /**
         * Flag that can be used by components to determine
         * if the calendar calendarDialog is showing
         */
        @JvmField var isShowing = false
    }
}
