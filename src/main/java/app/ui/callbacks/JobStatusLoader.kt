/*
 * The loader closes the priority sheet and writes the chosen item's title into the job's priority.
 * It then shows the shared progress dialog. Online, it requests the job's forms with the saved
 * token and passes the changed job to JobFormsObserver. Offline, it closes the progress dialog
 * again and shows the no-internet message.
 */
package app.ui.callbacks

import app.job.form.model.JobFormOptionModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sets the chosen priority on the job, then loads the job's forms; JobFormsObserver handles the
 * result.
 */
internal class JobStatusLoader(
    private val dialog: BottomSheetDialog,
    private val job: JobWithCustomerModel?,
    private val items: ArrayList<JobFormOptionModel>,
    private val fragment: JobListFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The sheet closes before any other work.
        dialog.dismiss()
        val jobEntity = job?.jobEntity
        if (jobEntity != null) {
            // The index must lie within items, or an exception is thrown; the lookup only happens
            // when the job has an entity.
            jobEntity.priority = items[index].title
        }
        // Progress is shown before the network check, so the offline branch below must dismiss it.
        LoadingDialogManager.showProgress(fragment.requireActivity())
        if (AppUtils.isNetworkAvailable(fragment.requireActivity())) {
            val viewModel = fragment.viewModel
            // A missing job or entity sends the id as "0".
            val jobId = job?.jobEntity?.id ?: 0
            MyBaseApp.instance.jobFormsRepository.getJobForms(
                viewModel.preferences.getString("user_authentication_token", "") ?: "",
                jobId.toString()
            )
                .observe(fragment.requireActivity(),
                    JobFormsObserver(fragment, job))
        } else {
            // This closes the dialog opened above, before the error dialog appears.
            LoadingDialogManager.dismissProgress()
            AppUtils.showOkDialog2(
                fragment.requireActivity(),
                message = fragment.getString(R.string.default_internet_message)
            )
        }
    }
}
