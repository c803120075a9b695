/*
 * Handles the two actions for a date row. Action 0 opens the activity's date picker, seeded with
 * the row's current text, and hands it a DatePickedHandler that writes the chosen date back to
 * this row. Action 1 restores the select-date hint and passes null with the "attachment" tag for
 * the layout. Other values do nothing.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.CommonUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class  DateClickHandler(
    val activity: JobFormActivity,
    val dateText: AppCompatTextView,
    val attachmentLayout: LinearLayout
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        when (action) {
            0 -> {
                // Show the date picker
                val currentDate = dateText.text.toString()
                // A new callback is built on each click, bound to this row's text view and layout.
                val pickedCallback = DatePickedHandler(dateText, activity, attachmentLayout)

                activity.showDatePicker(currentDate, pickedCallback)
            }

            1 -> {
                // Clear attachment
                dateText.text = activity.getString(R.string.hint_select_date)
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
