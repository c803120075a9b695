/*
 * Handles the two actions for a time row. Action 0 opens the activity's time picker with the row's
 * current text and a TimePickedHandler bound to this row, which shows the chosen time. Action 1
 * puts back the select-time hint and passes null with the "attachment" tag for the layout. Other
 * values do nothing.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.CommonUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class  TimeClickHandler(
    val activity: JobFormActivity,
    val timeText: AppCompatTextView,
    val attachmentLayout: LinearLayout
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        when (action) {
            0 -> {
                // Show the time picker
                val currentTime = timeText.text.toString()
                // A new callback is built on each click, so a pick is written to this row's text
                // view and layout.
                val pickedCallback = TimePickedHandler(timeText, activity, attachmentLayout)

                activity.showTimePicker(currentTime, pickedCallback)
            }

            1 -> {
                // Clear attachment
                timeText.text = activity.getString(R.string.hint_select_time)
                CommonUtils.callActivityWithTag(
                    attachmentLayout,
                    activity,
                    "attachment",
                    null
                )
            }
        }
    }
}
