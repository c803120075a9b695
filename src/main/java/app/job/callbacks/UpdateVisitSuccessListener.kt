package app.job.callbacks

import android.app.Activity
import field.service.schedule.management.software.job.ui.CreateVisitActivity

/** Closes the edit-visit screen with RESULT_OK once the "visit updated" alert is dismissed. */
class UpdateVisitSuccessListener(private val activity: CreateVisitActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
