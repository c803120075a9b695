/*
 * Forwards text typed into a form field to the job form activity, under the field's key.
 */
package field.service.schedule.management.software.jobForms.ui

import android.text.Editable
import android.widget.LinearLayout
import app.common.SimpleTextWatcher
import app.util.CommonUtils

class FormFieldTextWatcher(
    private val parentLayout: LinearLayout,
    private val uniqueIdentifier: String?,
    private val jobFormActivity: JobFormActivity,
    private val fieldKey: String?
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        // Text is forwarded only while the layout's tag equals uniqueIdentifier, so edits made
        // after the tag changes are dropped. A null identifier matches only a null tag.
        if (parentLayout.getTag() == uniqueIdentifier) {
            CommonUtils.callActivityWithTag(
                parentLayout,
                jobFormActivity,
                fieldKey,
                editable.toString()
            )
        }
    }
}
