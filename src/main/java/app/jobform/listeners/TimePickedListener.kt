/*
 * Takes the same steps as TimePickedHandler: it formats the picked milliseconds with
 * DateUtils.TIME_FORMAT for the row text and passes the unformatted value as a string with the
 * "attachment" tag for the layout.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.CommonUtils
import app.util2.DateUtils
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class  TimePickedListener(
    val timeText: AppCompatTextView,
    val activity: JobFormActivity,
    val attachmentLayout: LinearLayout
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        // Format and display
        val formatted = DateUtils.format(millis, DateUtils.TIME_FORMAT)
        // The text follows TIME_FORMAT, while the tag gets millis.toString(), such as "0" for a
        // value of zero.
        timeText.text = formatted

        // Notify your CommonUtils with the raw timestamp
        CommonUtils.callActivityWithTag(
            attachmentLayout,
            activity,
            "attachment",
            millis.toString()
        )
    }
}
