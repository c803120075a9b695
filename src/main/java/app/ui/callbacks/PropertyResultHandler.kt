/*
 * Marks tax selection as shown on the property activity only when the launched activity returns
 * RESULT_OK; other results change nothing.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.customer.ui.AddPropertyActivity

class PropertyResultHandler(private val activity: AddPropertyActivity) :
    (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            activity.taxSelectionShown = true
        }
    }
}
