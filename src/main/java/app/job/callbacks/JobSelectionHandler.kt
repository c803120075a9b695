/*
 * Applies a priority picked from the bottom sheet to a job, then reloads that job from the server
 * and passes the result to JobFragmentFormsObserver. A progress dialog appears before the network
 * check. This class dismisses it only when offline, where it shows an internet message instead.
 */
package app.job.callbacks

import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import app.job.form.model.JobFormOptionModel

internal class JobSelectionHandler(private val dialog: BottomSheetDialog, private val job: JobWithCustomerModel?, private val options: ArrayList<JobFormOptionModel>, private val fragment: JobFragment) : (Int) -> Unit {

    override fun invoke(namespace: Int) {
        dialog.dismiss()
        val option = job
        // The priority is written to the passed job object before the network check, so the change
        // stays even when offline.
        option?.jobEntity?.priority = options[namespace].title
        LoadingDialogManager.showProgress(fragment.requireActivity())
        val isAvailable = AppUtils.isNetworkAvailable(fragment.requireActivity())
        if (isAvailable) {
            val viewModel = fragment.viewModel
            val jobId = option?.jobEntity?.id ?: 0
            val pref = viewModel.preferences
            // A missing token becomes an empty string and a missing job id becomes 0, and both are
            // still sent.
            val token = pref.getString("user_authentication_token", "") ?: ""
            MyBaseApp.instance.jobRepository.getJob(token, jobId)
                .observe(fragment, JobFragmentFormsObserver(fragment, option))
        } else {
            LoadingDialogManager.dismissProgress()
            AppUtils.showOkDialog2(fragment.requireActivity(), message = fragment.getString(R.string.default_internet_message)
            )
        }
    }
}
