/*
 * Receives a picked date as milliseconds and shows it in the row formatted with
 * DateUtils.DATE_FORMAT. The unformatted millisecond value, not the display text, is passed as a
 * string with the "attachment" tag for the layout.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.CommonUtils
import app.util2.DateUtils
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class  DatePickedHandler(
    val dateText: AppCompatTextView,
    val activity: JobFormActivity,
    val attachmentLayout: LinearLayout
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        // Format and display
        val formatted = DateUtils.format(millis, DateUtils.DATE_FORMAT)
        // The text and the tagged value differ: for 1700000000000 the tag value is
        // "1700000000000", whatever the date format shows.
        dateText.text = formatted

        // Notify your CommonUtils with the raw timestamp
        CommonUtils.callActivityWithTag(
            attachmentLayout,
            activity,
            "attachment",
            millis.toString()
        )
    }
}
