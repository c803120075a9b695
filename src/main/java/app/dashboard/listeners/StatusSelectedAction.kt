/*
 * Runs when a row in the sheet is picked: it closes the sheet, writes that option's title into the
 * job, and shows a progress dialog. When online, it fetches the job by id with the stored auth
 * token and hands the result to JobFormsObserver. When offline, it drops the progress dialog and
 * shows the internet message.
 */
package app.dashboard.listeners

import app.job.form.model.JobFormOptionModel
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel

/**
 * Applies a chosen priority to a job, then fetches that job and hands the result to
 * JobClickListener.
 */
class StatusSelectedAction(
    private val dialog: BottomSheetDialog, private val job: JobWithCustomerModel?,
    private val statusList: ArrayList<JobFormOptionModel>, private val fragment: DashboardFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        dialog.dismiss()
        // The change is made in memory before any network check, so it stays even when offline.
        // position must index into statusList, or it throws.
        job?.jobEntity?.priority = statusList[position].title
        LoadingDialogManager.showProgress(fragment.requireActivity())
        if (AppUtils.isNetworkAvailable(fragment.requireActivity())) {
            // A missing token is sent as "", and a missing job id as 0. Observation is tied to the
            // activity's lifecycle, not the fragment view's.
            MyBaseApp.instance.jobRepository.getJob(
                fragment.viewModel.preferences.getString(
                    "user_authentication_token",
                    ""
                ) ?: "", job?.jobEntity?.id ?: 0
            )
                .observe(
                    fragment.requireActivity(), JobFormsObserver(
                        fragment,
                        job
                    )
                )
        } else {
            // No observer will run here, so the progress dialog has to be closed directly.
            LoadingDialogManager.dismissProgress()
            AppUtils.showOkDialog2(
                fragment.requireActivity(), message = fragment.getString(R.string.default_internet_message)
            )
        }
    }
}
