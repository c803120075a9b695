/*
 * Reacts to typing in the discount bottom sheet: once the field holds any text, the label is
 * hidden and the binding's count is set to -1.
 */
package app.job.callbacks

import android.view.View
import app.common.SimpleTextWatcher
import field.service.schedule.management.software.job.ui.CreateJobActivity

class DiscountTextWatcher(private val activity: CreateJobActivity) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the field does not bring the label back.
        if (!s.isNullOrEmpty()) {
            activity.bottomSheetDiscountBinding.labelText.visibility = View.GONE
            activity.bottomSheetDiscountBinding.setCount(-1)
        }
    }
}
