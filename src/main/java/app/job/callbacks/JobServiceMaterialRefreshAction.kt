/*
 * Zero-argument callback that calls returnProduct on its service-material activity when invoked.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity

class JobServiceMaterialRefreshAction(private val activity: JobServiceMaterialActivity) : () -> Unit {
    override fun invoke() {
        activity.returnProduct()
    }
}
