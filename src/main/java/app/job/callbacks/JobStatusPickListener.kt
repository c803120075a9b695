/*
 * Handles a choice in the status bottom sheet. It dismisses the sheet, writes the chosen option's
 * title into the job's priority field and shows progress. When a network is available it reloads
 * the job with the stored auth token and passes the result to JobStatusListFormsObserver; when
 * offline it drops the progress and shows the internet message.
 */
package app.job.callbacks

import app.job.form.model.JobFormOptionModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobStatusListActivity

class JobStatusPickListener(
    private val dialog: BottomSheetDialog,
    private val model: JobWithCustomerModel?,
    private val statuses: ArrayList<JobFormOptionModel>,
    private val activity: JobStatusListActivity
) : (Int) -> Unit {

    override fun invoke(option: Int) {
        dialog.dismiss()
        // option must be a valid index into statuses; a null model skips the assignment.
        model?.jobEntity?.priority = statuses[option].title
        // Without a model the id falls back to 0 and the request is still made.
        val jobId = model?.jobEntity?.id ?: 0
        LoadingDialogManager.showProgress(activity)
        if (AppUtils.isNetworkAvailable(activity)) {
            MyBaseApp.instance.jobRepository.getJob(
                activity.viewModel.preferences.getString("user_authentication_token", "") ?: "", jobId
            ).observe(activity, JobStatusListFormsObserver(activity, model))
        } else {
            LoadingDialogManager.dismissProgress()
            AppUtils.showOkDialog2(activity, message = activity.getString(R.string.default_internet_message))
        }
    }
}
