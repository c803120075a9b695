package app.job.callbacks

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.ui.binding.IconStatsBinding
import app.util.CommonUtils
import com.velrevo.model.StatusJobHistories
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobFeedActivity
import java.util.Calendar

/**
 * Handles tap events on the job-feed timeline.
 *
 * Builds the "Update Time" dialog that lets the user adjust the time of a job status entry:
 *   - staff_reached_at  (reached destination)
 *   - service_started_at (visit started)
 *   - scheduled_at / changed_at (visit schedule)
 *   - on_the_way_at     (on the way)
 */
class JobFeedItemClickHandler(
    private val activity: JobFeedActivity,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val history = activity.viewModel.histories[position]
        val user = activity.viewModel.loadUser()
        // A time format of "0", compared case-insensitively, means 12-hour display. A missing user
        // falls back to 24-hour display.
        val is12HourFormat = user?.timeFormat?.equals("0", true) ?: false

        val calendar = Calendar.getInstance()
        // Without a timestamp the dialog opens at the current time.
        history.timestamp?.let { calendar.timeInMillis = it }

        val dialog = AlertDialog.Builder(activity, R.style.Dialog).create()
        val binding = DataBindingUtil.inflate<IconStatsBinding>(
            activity.layoutInflater,
            R.layout.dialog_update_job_time,
            null,
            false,
        )

        // Icon and dialog texts depend on the status key of the history entry.
        when (history.status) {
            "staff_reached_at" -> {
                binding.iconView.setImageResource(R.drawable.icn_staff_reached_done)
                binding.letImage(R.string.btn_reached_destination)
            }

            "service_started_at" -> {
                binding.iconView.setImageResource(R.drawable.icn_job_start_done)
                binding.letImage(R.string.lbl_visit_started)
            }

            "scheduled_at", "changed_at" -> {
                binding.iconView.setImageResource(R.drawable.icn_job_schedule_done)
                binding.letImage(R.string.lbl_visit_schedule)
            }

            "on_the_way_at" -> {
                binding.iconView.setImageResource(R.drawable.icn_staff_on_way_done)
                binding.letImage(R.string.lbl_on_the_way)
            }
        }

        // HOUR returns 0 to 11 and HOUR_OF_DAY returns 0 to 23. In 12-hour format the 0 is shown as
        // 12; in 24-hour format midnight stays 0 (Done sets the hour of day as shown).
        val hour = calendar.get(if (is12HourFormat) Calendar.HOUR else Calendar.HOUR_OF_DAY)
        binding.setStatCountA(if (hour == 0 && is12HourFormat) 12 else hour)
        binding.setStatCountB(calendar.get(Calendar.MINUTE))
        // Stored in both modes, although the AM/PM toggle is only visible in 12-hour format.
        binding.setStatCountC(calendar.get(Calendar.AM_PM))

        binding.statsContainer.visibility = if (is12HourFormat) View.VISIBLE else View.GONE

        // The handler gets the same calendar, dialog and position so it can apply the edited time
        // and close the dialog.
        binding.setIconStatViewModel(
            TimeUpdateHandler(
                binding,
                is12HourFormat,
                calendar,
                history,
                activity,
                dialog,
                position,
            ))
        dialog.setView(binding.root)
        dialog.window?.run {
            CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, this)
        }
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.show()
    }

    /**
     * Sets the dialog title to the status label and fills the message template with that same
     * label.
     */
    private fun IconStatsBinding.letImage(
        @StringRes resId: Int,
    ) {
        this.statLabelA.text = this@JobFeedItemClickHandler.activity.getString(resId)
        this.statLabelC.text =
            activity.getString(
                R.string.msg_update_time_of,
                activity.getString(resId),
            )
    }
}
