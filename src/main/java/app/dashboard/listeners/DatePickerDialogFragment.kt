/*
 * Hosts a centred, cancelable date-picker dialog built on a calendar view. onCreateView reads an
 * optional preselected day and branch from the arguments. It sets the calendar range from the
 * current month and scrolls to the selected date or today. It then wires the day, month-header and
 * scroll helpers, which all take this fragment and read its binding, selectedDate and viewModel.
 * The view model's monthly job counts are observed to fill the day badges, and a static flag set
 * on creation and cleared on dismiss records whether a picker is showing.
 */
package app.dashboard.listeners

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import dashboard.viewmodel.DashboardViewModel
import app.ui.binding.DialogDatePickerBinding
import app.util2.AppUtils
import app.calendar.data.CalendarDay
import app.extensions.monthRange
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class DatePickerDialogFragment : DialogFragment() {

    companion object {
        /**
         * Shared by all instances; set in onCreateView and cleared in onDismiss.
         */
        @JvmField var isShowing = false
    }

    val selectedDate by lazy { MutableLiveData<CalendarDay>() }
    val monthFormatter = DateTimeFormatter.ofPattern("MMM")

    val viewModel: DashboardViewModel by viewModels()

    /**
     * The caller must assign this before it is read, or the lateinit access throws.
     */
    lateinit var onDateSelected: ((CalendarDay) -> Unit)
    lateinit var binding: DialogDatePickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_date_picker, container, false)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCancelable(true)
        isCancelable = true
        binding.lifecycleOwner = this
        isShowing = true
        // Only a CalendarDay stored under "local_date" preselects a day; another type or a missing
        // key leaves selectedDate empty, and the calendar then scrolls to today.
        val date = arguments?.getSerializable("local_date")
        if (date is CalendarDay) {
            selectedDate.value = date as CalendarDay
        }
        if (arguments?.containsKey("current_branch") == true) {
            val companyBranchesBean = arguments?.getParcelable<CompanyBranchesBean>("current_branch")
            if (companyBranchesBean != null) {
                viewModel.getSelectedBranch.value = companyBranchesBean
            }
        }

        val daysOfWeek = Analytics.daysOfWeek()
        val currentMonth = YearMonth.now()
        val monthRange = currentMonth.monthRange()
        val startMonth = monthRange.first
        val endMonth = monthRange.second
        // The range comes from monthRange on the current month, and the first entry of daysOfWeek
        // sets the first day of the week.
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendarView.scrollToDate(selectedDate.value?.date ?: LocalDate.now())
        binding.calendarView.dayBinder = CalendarDayBinder(this)
        binding.calendarView.monthHeaderBinder = MonthHeaderBinder(this, daysOfWeek)
        binding.calendarView.monthScrollListener = MonthBindAction(this)

        binding.okButton.setOnClickListener(ConfirmDateClickListener(this))
        binding.cancelButton.setOnClickListener(DismissClickListener(this))
        binding.previousIcon.setOnClickListener(SelectionClickListener(this))
        binding.nextIcon.setOnClickListener(SubmitClickListener(this))

        viewModel.getMonthlyJobs()?.observe(this, SelectedDatesObserver(this))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

}
