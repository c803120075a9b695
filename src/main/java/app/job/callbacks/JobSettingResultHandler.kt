package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.util2.DateUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import java.util.Calendar

/**
 * After a successful return, reloads settings and recomputes priority, the repeat label and the
 * end date.
 */
class JobSettingResultHandler(private val activity: CreateJobActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.reloadCustomerSetting()
            // When the count reaches exactly 4, it is reset together with the schedule type and
            // the time slot flag.
            if (activity.viewModel.unusedCount == 4) {
                activity.viewModel.unusedCount = 0
                activity.viewModel.scheduleTypeLive.value = 0
                activity.viewModel.timeSlotLive.value = false
            }
            // Falls back to 0 when no schedule type has been emitted.
            val scheduleType: Int = activity.viewModel.scheduleTypeLive.value ?: 0
            // Position of the priority label in the priority selector
            activity.binding.setPosition(when (activity.viewModel.priorityLive.value) {
                "High" -> 2
                "Medium" -> 1
                "Low" -> 0
                else -> 0
            })
            activity.refreshViews()
            // A missing repeat option and -1 both show the fifth repeat label.
            if (activity.viewModel.customerSetting?.jobSetting?.defaultReasonId != null) {
                if (activity.viewModel.customerSetting?.jobSetting?.defaultReasonId != -1) {
                    // The fallback of 4 never applies here because null is excluded above.
                    activity.viewModel.scheduleIndex = activity.viewModel.customerSetting?.jobSetting?.defaultReasonId ?: 4
                    activity.viewModel.unusedLive.value =
                        activity.viewModel.unusedList.find { it.id == activity.viewModel.scheduleIndex }?.name
                    // Editing is enabled only for a positive repeat type.
                    activity.viewModel.discountEditableLive.value =
                        activity.viewModel.scheduleIndex > 0
                } else {
                    activity.viewModel.unusedLive.value = activity.getString(R.string.lbl_repeat_option5)
                }
            } else {
                activity.viewModel.unusedLive.value = activity.getString(R.string.lbl_repeat_option5)
            }
            activity.viewModel.setPreferredDateTime(activity.viewModel.selectedDateMillis, activity.viewModel.selectedTimeMillis)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = activity.viewModel.selectedDateMillis
            // Step from the selected date to the next occurrence of the repeat type
            when (activity.viewModel.scheduleIndex) {
                // WEEK_OF_MONTH steps forward whole weeks, so 1 adds 7 days and 2 adds 14 days.
                1 -> calendar.add(Calendar.WEEK_OF_MONTH, 1)
                2 -> calendar.add(Calendar.WEEK_OF_MONTH, 2)
                3 -> calendar.add(Calendar.MONTH, 1)
                5 -> calendar.add(Calendar.MONTH, 6)
                6 -> calendar.add(Calendar.YEAR, 1)
                7 -> calendar.add(Calendar.MONTH, 3)
                else -> calendar.add(Calendar.DATE, 1)
            }
            // Truncates to midnight, so a selection on 10 Mar at 15:30 with type 1 gives 17 Mar at
            // 00:00.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.clear(Calendar.MILLISECOND)
            activity.viewModel.timeMillis = calendar.timeInMillis
            // The end date label is updated only for a positive timestamp.
            if (activity.viewModel.timeMillis > 0) {
                activity.viewModel.endDateLive.value = DateUtils.format(
                    activity.viewModel.timeMillis,
                    DateUtils.MMM_dd_YYYY
                )
            }
        }
    }
}
