/*
 * Finishes the activity's spotlight on any click, and does nothing while spotlightDialog is null.
 */
package field.service.schedule.management.software.job.ui

import android.view.View

/**
 * Dismisses the spotlight on click
 */
class SpotlightClickListener(private val activity: CreateJobActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.spotlightDialog?.finish()
    }
}
