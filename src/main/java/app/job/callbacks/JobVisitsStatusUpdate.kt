/*
 * Handles the choice of a priority option for a visit. It closes the sheet, changes the model's
 * priority in place, and reloads the job when online. The reloaded job is handed to
 * JobVisitsChangeObserver, which gets the already changed model.
 */
package app.job.callbacks

import app.job.form.model.JobFormOptionModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobVisitsListActivity

class JobVisitsStatusUpdate(
    private val dialog: BottomSheetDialog,
    private val model: JobWithCustomerModel?,
    private val list: ArrayList<JobFormOptionModel>,
    private val activity: JobVisitsListActivity
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        dialog.dismiss()
        // Updates the priority locally before the server reload; it stays changed even if offline.
        model?.jobEntity?.priority = list[it].title
        LoadingDialogManager.showProgress(activity)
        if (AppUtils.isNetworkAvailable(activity)) {
            // A missing model asks for job id 0. The progress dialog opened above stays open until
            // the observer deals with the response.
            activity.viewModel.getJob(model?.jobEntity?.id ?: 0).observe(
                activity, JobVisitsChangeObserver(activity, model)
            )
        } else {
            // When offline, the progress dialog is closed straight away and a no-internet dialog
            // is shown instead.
            LoadingDialogManager.dismissProgress()
            AppUtils.showOkDialog2(activity, message = activity.getString(R.string.default_internet_message))
        }
    }
}
