/*
 * Takes a size, shows it in sizeText as formatted by DateUtils.format with DATE_FORMAT, and passes
 * the raw value as a decimal string to CommonUtils.callActivityWithTag under the "attachment" tag.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.CommonUtils
import app.util2.DateUtils
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class AttachmentSizeCallback(private val sizeText: AppCompatTextView,
                             private val activity: JobFormActivity,
                             private val container: LinearLayout): (Long) -> Unit {
    override fun invoke(size: Long) {
        val formattedSize = DateUtils.format(size, DateUtils.DATE_FORMAT)
        sizeText.text = formattedSize
        CommonUtils.callActivityWithTag(container,activity,"attachment",size.toString())
    }
}
